/*
 * Gives Java the row measure policy and the row-child weight modifier, wrapping the foundation
 * library's rowMeasurePolicy in RowPolicy and RowScopeInstance.weight's result in UiModifier.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Alignment;

/** Row's measure policy. */
public final class Rows {
    private Rows() {
    }

    public static RowPolicy policy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, androidx.compose.runtime.Composer composer, int changed) {
        // Passes 0 for the changed flags rather than the caller's, so the library compares the
        // arguments itself.
        return new RowPolicy(RowKt.rowMeasurePolicy(arrangement, alignment, composer, 0));
    }

    /** Modifier.weight(weight, fill), as a row's (or column's) child takes it. */
    public static UiModifier weight(androidx.compose.ui.Modifier modifier, float weight, boolean fill) {
        return UiModifier.of(androidx.compose.foundation.layout.RowScopeInstance.INSTANCE.weight(modifier, weight, fill));
    }
}
