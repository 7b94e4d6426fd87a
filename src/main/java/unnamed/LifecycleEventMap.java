/*
 * Builds a lookup table from Lifecycle.Event ordinals to small case numbers for switch statements:
 * ON_STOP maps to 1, ON_START to 2 and every other event to 0.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventMap {
    public static final int[] $SwitchMap$unnamed$tj1;

    static {
        // Sized by the enum's value count so every ordinal has a slot; the NoSuchFieldError
        // catches let the table still build if a constant is absent at runtime.
        int[] eventMap = new int[Lifecycle.Event.values().length];
        try {
            eventMap[Lifecycle.Event.ON_STOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            eventMap[Lifecycle.Event.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$tj1 = eventMap;
        int[] stateMap = new int[Lifecycle.State.values().length];
        try {
            stateMap[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            stateMap[2] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
