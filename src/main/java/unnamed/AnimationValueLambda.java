/*
 * Computes sizes for a content transition, and `caseId` picks the job. Case 0 takes a segment (an
 * `EnumPair` of initial and target state) and returns the animation spec that moves between their
 * sizes. Every other case takes a state and returns its size as a `PackedSize`. Both paths read
 * the owner's measured size and its per-state size map in the same way.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Size lookup for a content transition: case 0 builds the size animation spec for a
 * segment, other cases return the size for a state.
 */
public final class AnimationValueLambda extends LambdaBase implements kotlin.jvm.functions.Function1 {

    public AnimationValueLambda(ContentTransitionScope owner, long value, int caseId) {
        super(1);
        this.caseId = caseId;
        this.owner = owner;
        this.fallback = value;
    }

    @Override
    public final Object invoke(Object key) {
        switch (this.caseId) {
        case 0: {
            EnumPair target = (EnumPair) key;
            long valueStart = this.fallback;
            // The segment's initial state is the current state, so its live measured size is used,
            // or `fallback` when that size is unset. Any other initial state is looked up in the
            // size map.
            if (Intrinsics.areEqual(target.getFirst(), owner.transition.getCurrentState())) {
                // the measured size only counts when it is not the unset sentinel
                if (!PackedSize.equalsPacked(owner.measuredSize, -9223372034707292160L)) {
                    valueStart = owner.measuredSize;
                }
            } else {
                ValueState holderStart = owner.transition.targetSizeMap.get(target.getFirst());
                if (holderStart != null) {
                    valueStart = ((PackedSize) holderStart.getValue()).packedValue;
                } else {
                    // A state with no recorded size starts from 0, not from `fallback`.
                    valueStart = 0L;
                }
            }

            // A target state with no recorded size also resolves to 0.
            ValueState holderEnd = owner.transition.targetSizeMap.get(target.getSecond());
            long valueEnd = 0L;
            if (holderEnd != null) {
                valueEnd = ((PackedSize) holderEnd.getValue()).packedValue;
            }

            // A spec from the size transform wins only if the transform exists and returns a
            // non-null spec. Otherwise the spring below is the default.
            SizeTransform transform = owner.sizeTransform.getValue();
            if (transform != null) {
                AnimSpec spec = (AnimSpec) transform.sizeAnimationSpec.invoke(
                        new PackedSize(valueStart), new PackedSize(valueEnd));
                if (spec != null) {
                    return spec;
                }
            }

            return AnimationSpecs.spring(0.0F, 400.0F, (Float) null, 5);
        }
        default: {
            long size = 0L;
            // Matches case 0's start-size rule, except that an unrecorded non-current state gives
            // 0 and never `fallback`.
            if (Intrinsics.areEqual(key, this.owner.transition.getCurrentState())) {
                if (PackedSize.equalsPacked(this.owner.measuredSize, -9223372034707292160L)) {
                    size = this.fallback;
                } else {
                    size = this.owner.measuredSize;
                }
            } else {
                ValueState holder = this.owner.transition.targetSizeMap.get(key);
                if (holder != null) {
                    size = ((PackedSize) holder.getValue()).packedValue;
                }
            }
            return new PackedSize(size);
        }
        }
    }

    public final int caseId;
    public final ContentTransitionScope owner;
    public final long fallback;
}
