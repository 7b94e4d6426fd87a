/*
 * Value key made of a tag, a start/end pair and a byte array. Equality goes by the array's
 * contents rather than its identity, so two keys built over equal bytes match in hash-based
 * collections.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayKey {
    public final int start;
    public final int end;
    public final int tag;
    public final byte[] data;

    public ByteArrayKey(int tag, int start, int end, byte[] data) {
        this.tag = tag;
        this.data = data;
        this.start = start;
        this.end = end;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (ByteArrayKey.class != obj.getClass()) {
            return false;
        }
        ByteArrayKey byteArrayKey = (ByteArrayKey) obj;
        return this.tag == byteArrayKey.tag && this.start == byteArrayKey.start && this.end == byteArrayKey.end && Arrays.equals(this.data, byteArrayKey.data);
    }

    public int hashCode() {
        // Mixes every field that equals checks, with the array hashed by content, so keys that are
        // equal always hash alike.
        return (((((this.tag * 31) + Arrays.hashCode(this.data)) * 31) + this.start) * 31) + this.end;
    }
}
