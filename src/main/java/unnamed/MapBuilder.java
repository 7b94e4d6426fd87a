/*
 * Turns a keyframes configuration into a `KeyframesVectorSpec`. It walks the config's
 * open-addressed keyframe map group by group, converting each value to a vector with the converter
 * and collecting each time. It then makes sure times 0 and `durationMillis` are present and sorts
 * the times, because map iteration order is arbitrary. Only the configured entries go into the
 * keyframe map; the added 0 and duration are times only.
 */
package unnamed;

import androidx.compose.animation.core.EasingKt;
import java.util.Arrays;
import kotlin.collections.ArraysKt;

/**
 * Builds a keyframes vector spec: each keyframe entry becomes a vector keyframe keyed by
 * its time, and the sorted time list always contains 0 and the duration.
 */
public final class MapBuilder implements SpecProvider {

    public MapBuilder(KeyframesConfig config) {
        source = config;
    }

    @Override
    public final KeyframesVectorSpec build(ValueConverter converter) {
        IntEntryMap entries = source.keyframes;
        GrowableIntList vector = new GrowableIntList(entries.size + 2);
        IntKeyedMap map = new IntKeyedMap(entries.size);
        long[] metadata = entries.metadata;
        {
            int i = 0;
            int iterStart = metadata.length - 2;
            // A negative `iterStart` means the metadata is too short to hold a group, so nothing
            // is scanned.
            if (iterStart >= 0) {
                while (true) {
                    long group = metadata[i];
                    int fullLimit = 128;
                    // each group holds 8 one-byte slots; a slot byte below 128 marks an entry
                    if ((~(group << 7) & group & -9187201950435737472L)
                            != -9187201950435737472L) {
                        // Groups before `iterStart` scan all 8 slots. At `i == iterStart` the
                        // expression evaluates `~0 >>> 31 = 1`, so only 7 slots are scanned and
                        // the loop then ends.
                        int slotCount = 8 - (~(i - iterStart) >>> 31);
                        for (int slot = 0; slot < slotCount; ++slot) {
                            if ((group & 255L) < (long) fullLimit) {
                                // A slot maps to a flat array position, for example group i=2 and
                                // slot 3 give index 19.
                                int index = (i << 3) + slot;
                                int key = entries.keys[index];
                                Object value = entries.values[index];
                                int time = key;
                                KeyframeEntry entry = (KeyframeEntry) value;
                                vector.add(time);
                                FloatVector keyVector = (FloatVector) converter.toVector.invoke(entry.value);
                                map.put(time, new VectorKeyframe(keyVector, entry.easing));
                            }

                            // Shifts the next slot's byte into the low 8 bits that the test above
                            // reads.
                            group = group >> 8;
                        }

                        if (slotCount != 8) {
                            break;
                        }
                    }

                    if (i == iterStart) {
                        break;
                    }

                    ++i;
                }
            }
        }

        if (!entries.containsKey(0)) {
            int insertAt = 0;
            if (vector.size < 0) {
                CoroutineErrors.throwIndexError("Index must be between 0 and size");
                return null;
            } else {
                vector.ensureCapacity(vector.size + 1);
                int[] content = vector.content;
                int count = vector.size;
                if (count != 0) {
                    ArraysKt.copyInto(content, content, insertAt + 1, insertAt, count);
                }

                // Time 0 is inserted at the front after shifting existing times right by one. Its
                // position does not matter, since the list is sorted below.
                vector.content[insertAt] = 0;
                ++vector.size;
            }
        }

        if (!entries.containsKey(source.durationMillis)) {
            vector.add(source.durationMillis);
        }

        // Worked example: times 300 and 100 with a duration of 500 are collected as [300,100],
        // become [0,300,100] after the insert, then [0,300,100,500], and sort to [0,100,300,500].
        int count = vector.size;
        if (vector.size != 0) {
            int[] content = vector.content;
            Arrays.sort(content, 0, count);
        }

        return new KeyframesVectorSpec(vector, map, source.durationMillis, EasingKt.getLinearEasing());
    }

    // --- fields ---
    public final KeyframesConfig source;
}
