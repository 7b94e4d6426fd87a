/*
 * The instance wraps one packed long for equals, hashCode and toString, while the static helpers
 * take the raw long directly. Start may be greater than end, which makes the range reversed; min,
 * max and length are computed without regard to order.
 */
package unnamed;

// Start and end offsets packed into one long: start in the high 32 bits, end in the low 32 bits.
public final class TextRange {
    public static final int $stable = 0;
    public static final long Zero = PackUtils.pack(0, 0);
    public final long packedValue;

    public TextRange(long packedValue) {
        this.packedValue = packedValue;
    }

    public static final boolean getCollapsed(long packedValue) {
        // Both halves are read as signed ints, the high half by shifting right 32 bits and the low
        // half by masking with 0xFFFFFFFF; equal halves mean a collapsed range.
        return ((int) (packedValue >> 32)) == ((int) (packedValue & 4294967295L));
    }

    public static boolean equalsImpl(long packedValue, Object obj) {
        if (obj instanceof TextRange) {
            return packedValue == ((TextRange) obj).packedValue;
        }
        return false;
    }

    public static final boolean equalsImpl0(long packedValue, long other) {
        return packedValue == other;
    }

    public static final int getLength(long packedValue) {
        // For example, start 7 and end 3 give min 3, max 7, length 4 and reversed true; start 3
        // and end 7 give the same length with reversed false.
        return getMax(packedValue) - getMin(packedValue);
    }

    public static final int getMax(long packedValue) {
        return Math.max((int) (packedValue >> 32), (int) (packedValue & 4294967295L));
    }

    public static final int getMin(long packedValue) {
        return Math.min((int) (packedValue >> 32), (int) (packedValue & 4294967295L));
    }

    public static final boolean getReversed(long packedValue) {
        return ((int) (packedValue >> 32)) > ((int) (packedValue & 4294967295L));
    }

    public static String toStringImpl(long packedValue) {
        StringBuilder sb = new StringBuilder("TextRange(");
        sb.append((int) (packedValue >> 32));
        sb.append(", ");
        return TextFormat.finish(sb, (int) (packedValue & 4294967295L), ')');
    }

    @Override
    public final boolean equals(Object obj) {
        return equalsImpl(this.packedValue, obj);
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return toStringImpl(this.packedValue);
    }
}
