/*
 * Hands Compose's column measure policy to callers wrapped in a ColumnPolicy.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.Alignment;

/** Column's measure policy. */
public final class Columns {
    private Columns() {
    }

    public static ColumnPolicy policy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, androidx.compose.runtime.Composer composer, int changed) {
        // The composer is passed on, but 0 goes as the changed mask instead of changed.
        return new ColumnPolicy(ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, 0));
    }
}
