/*
 * Supplies fallback bodies for every method: both estimates return zero and both fetches return a
 * new si3 built from zero, so implementers override only what they support.
 */
package unnamed;

public interface DefaultDataSource {

    default long estimateSize(int type, long first, long second) {
        return 0L;
    }

    default Object fetchBatch(long position, d20 continuation) {
        return new si3(0L);
    }

    default Object fetchRange(long first, long second, d20 continuation) {
        return new si3(0L);
    }

    default long seekPosition(int type, long position) {
        return 0L;
    }
}
