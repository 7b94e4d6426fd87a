/*
 * Advances a transition once per frame, given a Long frame time, and does nothing while
 * transition.g() is true. The first such frame records the start time on the transition's clock.
 * Play time is then the time since that start, divided by the scale and rounded. That play time is
 * passed to transition.h.
 */
package unnamed;

import kotlin.Unit;

public final class PositionUpdater implements Clock {
    public final float scale;
    public final rd3 transition;

    public PositionUpdater(rd3 transition, float scale) {
        this.transition = transition;
        this.scale = scale;
    }

    @Override // unnamed.Clock
    public final Object apply(Object obj) {
        long frameTime = ((Long) obj).longValue();
        rd3 transition = this.transition;
        boolean seeking = transition.g();
        PlaybackClock startClock = transition.g;
        if (!seeking) {
            // The first frame marks the start time.
            if (startClock.f() == Long.MIN_VALUE) {
                startClock.h(frameTime);
                transition.a.a.setValue(Boolean.TRUE);
            }
            long playTime = frameTime - startClock.f();
            float f = this.scale;
            // A scale of 0 leaves the elapsed time unscaled and passes true to h; e.g. 1000
            // elapsed at scale 2.0 becomes 500.
            if (f != 0.0f) {
                double d = (double) playTime / f;
                // A NaN quotient reports an error and returns null instead of Unit.INSTANCE.
                if (Double.isNaN(d)) {
                    CoroutineErrors.m("Cannot round NaN value.");
                    return null;
                }
                playTime = Math.round(d);
            }
            if (transition.b == null) {
                transition.f.h(playTime);
            }
            transition.h(playTime, f == 0.0f);
        }
        return Unit.INSTANCE;
    }
}
