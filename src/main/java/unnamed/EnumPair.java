/*
 * A two-value pair; matches requires a to equal first and b to equal second.
 */
package unnamed;

public interface EnumPair {
    Object getFirst();
    Object getSecond();

    default boolean matches(Enum a, Enum b) {
        return a.equals(getFirst()) && b.equals(getSecond());
    }
}
