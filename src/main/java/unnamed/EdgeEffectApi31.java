/*
 * Calls newer EdgeEffect methods and falls back to the older forms when a call throws.
 */
package unnamed;

import android.content.Context;
import android.widget.EdgeEffect;

public abstract class EdgeEffectApi31 {
    public static EdgeEffect create(Context context) {
        try {
            // The two-argument constructor takes an attribute set, passed here as null.
            return new EdgeEffect(context, null);
        } catch (Throwable e) {
            return new EdgeEffect(context);
        }
    }

    public static float getDistance(EdgeEffect edgeEffect) {
        try {
            return edgeEffect.getDistance();
        } catch (Throwable e) {
            // Without the distance method, the effect reports no stretch.
            return 0.0f;
        }
    }

    public static float onPullDistance(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        try {
            return edgeEffect.onPullDistance(deltaDistance, displacement);
        } catch (Throwable e) {
            // onPull returns nothing, so the consumed distance is reported as 0.
            edgeEffect.onPull(deltaDistance, displacement);
            return 0.0f;
        }
    }
}
