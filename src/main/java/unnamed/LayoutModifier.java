package unnamed;

/** Layout modifier node that delegates measurement to {@link #measureBlock}. */
public final class LayoutModifier extends NodeLink implements LayoutNodeModifier {
    public TriFunction measureBlock;

    @Override public final MeasureOutcome measure(MeasureContext context, MeasurableItem measurable, long constraints) {
        // measureBlock must be set before measuring; the raw constraints long is boxed in
        // PackedConstraints for the block.
        return (MeasureOutcome) measureBlock.invoke(context, measurable, new PackedConstraints(constraints));
    }

    @Override
    public final String toString() {
        return "LayoutModifierImpl(measureBlock=" + measureBlock + ")";
    }
}
