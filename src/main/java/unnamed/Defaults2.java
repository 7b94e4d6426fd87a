/*
 * Exposes a shared CodecAdapter built with 28, then loads ModifierUtils during class
 * initialization.
 */
package unnamed;

public abstract class Defaults2 {
    public static final CodecAdapter defaultValues = new CodecAdapter(28);

    static {
        Object unused = ModifierUtils.INSTANCE;
    }
}
