/*
 * Singleton marker with no state whose only behaviour is printing as Dimension.Undefined.
 */
package unnamed;

public final class UndefinedDimension {
    public static final UndefinedDimension INSTANCE = new UndefinedDimension();

    @Override
    public final String toString() {
        return "Dimension.Undefined";
    }
}
