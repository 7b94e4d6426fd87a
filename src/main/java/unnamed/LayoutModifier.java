/*
 * A layout modifier node whose measuring is supplied as a function. `measure` wraps the raw
 * constraints in `PackedConstraints`, passes them with the scope and measurable to `measureBlock`,
 * and casts the result.
 */
package unnamed;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;

/** Layout modifier node that delegates measurement to {@link #measureBlock}. */
public final class LayoutModifier extends NodeLink implements LayoutNodeModifier {
    /**
     * Must be set before `measure` is called, and it must return a `MeasureOutcome` or the cast
     * fails.
     */
    public TriFunction measureBlock;

    @Override public final MeasureOutcome measure(MeasureScope context, Measurable measurable, long constraints) {
        return (MeasureOutcome) measureBlock.invoke(context, measurable, new PackedConstraints(constraints));
    }

    @Override
    public final String toString() {
        return "LayoutModifierImpl(measureBlock=" + measureBlock + ")";
    }
}
