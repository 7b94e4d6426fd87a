/*
 * Walks the 64-bit metadata words of mainTable.j. For each slot whose low control byte is below
 * 128, it stores the slot index in output.j and passes mainTable.j.b[index] to scope.b.
 */
package unnamed

class Utf8Scanner(private val mainTable: tx1, private val output: xv0)
{
    suspend fun scan(scope: aw2)
    {
        val metadata = mainTable.j.a
        val lastGroup = metadata.size - 2

        // Fewer than two metadata words means there is nothing to scan.
        if (lastGroup < 0)
        {
            return
        }

        for (group in 0..lastGroup)
        {
            var slots = metadata[group]
            // a group is skipped when none of its control bytes marks a full slot
            if ((slots.inv() shl 7) and slots and -9187201950435737472L != -9187201950435737472L)
            {
                // Yields 8 for earlier groups and 7 for the last. With lastGroup = 3, group 3
                // gives 8 - 1 = 7.
                val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                for (slot in 0 until slotCount)
                {
                    if ((slots and 0xFFL) < 128L)
                    {
                        // Slot 5 of group 2 gives index 2 × 8 + 5 = 21.
                        val index = (group shl 3) + slot
                        output.j = index
                        scope.b(mainTable.j.b[index])
                    }
                    slots = slots shr 8
                }
                // Only the final group has fewer than 8 slots, so the scan ends there.
                if (slotCount != 8)
                {
                    return
                }
            }
        }
    }
}
