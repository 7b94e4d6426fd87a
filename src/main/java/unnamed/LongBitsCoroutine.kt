/*
 * Yields an IdBitSet's ids: first each entry of values, then offset plus each set bit index, with
 * highBits counting from offset plus 64.
 */
package unnamed

private suspend fun SequenceScope<Long>.LongBitsCoroutine(
    idSet: IdBitSet,
) {
    val hi = idSet.highBits; val base = idSet.offset; val lo = idSet.lowBits; val arr = idSet.values
    if (arr != null) {
        for (id in arr) yield(id)
    }
    // Low 64 bits
    if (lo != 0L) {
        for (bit in 0 until 64) {
            // For example, lowBits 5 with offset 10 yields 10 and 12.
            if (lo and (1L shl bit) != 0L) yield(base + bit)
        }
    }
    // High 64 bits
    if (hi != 0L) {
        for (bit in 0 until 64) {
            if (hi and (1L shl bit) != 0L) yield(base + 64 + bit)
        }
    }
}
