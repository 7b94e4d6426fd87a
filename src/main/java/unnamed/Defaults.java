/*
 * Holds one shared constant, DEFAULT, set to CurrentTimeFunction.INSTANCE.
 */
package unnamed;

public abstract class Defaults {
    public static final CurrentTimeFunction DEFAULT =
            CurrentTimeFunction.INSTANCE;
}
