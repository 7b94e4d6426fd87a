/*
 * Holds one static v23 provider, built from cp2(2) at class load.
 */
package unnamed;

public abstract class PlayerConfig {
    public static final v23 provider;

    static {
        cp2 factory = new cp2(2);
        provider = new v23(factory);
    }
}
