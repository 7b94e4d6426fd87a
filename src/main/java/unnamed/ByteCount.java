/*
 * Holds one integer size, set once in the constructor and never changed.
 */
package unnamed;

public final class ByteCount {
    public final int size;

    public ByteCount(int size) {
        this.size = size;
    }
}
