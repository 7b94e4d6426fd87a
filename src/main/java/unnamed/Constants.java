/*
 * Shared constants: integer zero and an Unspecified value packed from four zeros.
 */
package unnamed;

public abstract class Constants {
    public static final int Zero;
    public static final long Unspecified;

    static {
        Zero = 0;
        Unspecified = PackedValues.pack(0, 0, 0, 0);
    }
}
