/*
 * Drives a frame loop that waits on an UpdateScheduler for work, hands a set of reused collections
 * to the frame clock for each frame, and then detaches removed content and its saved states under
 * the scheduler lock before disposing those states outside it. clearFrameState empties the same
 * kinds of collections under the lock. It abandons every applied, late and composed target and
 * records each as failed, while completed targets get finishApply. takePendingInserts moves the
 * scheduler's queued inserts into a list owned by the caller. All three guard the scheduler's
 * collections with scheduler.lock.
 */
package unnamed

import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Waits for pending work, runs a frame update whenever changes were collected and afterwards
 * drops the removed content together with its bookkeeping. Never returns.
 */
suspend fun CoroutineScope.runFrameLoop(scheduler: UpdateScheduler, frameClock: FrameClock): Nothing {
    // These collections are allocated once, outside the loop, and the same instances are passed to
    // every FrameUpdate.
    val scheduledTargets = ArrayList<UpdateTarget>()
    val pendingInserts = ArrayList<PendingInsert>()
    val appliedTargets = ArrayList<UpdateTarget>()
    val lateTargets = PackedSet<UpdateTarget>()
    val completedTargets = PackedSet<UpdateTarget>()
    val modifiedValues = PackedSet<Any>()
    val modifiedValuesView: Set<Any> = SetView(modifiedValues)
    val composedTargets = PackedSet<UpdateTarget>()
    while (true) {
        // lock round-trip before looking for work
        synchronized(scheduler.lock) { }
        if (!scheduler.hasPendingWork()) {
            // hasPendingWork is checked again under the lock, so work that arrives between the
            // first check and the storing of the continuation resumes the coroutine at once
            // instead of leaving it parked in workContinuation.
            suspendCancellableCoroutine<Unit> { continuation ->
                val resumeNow = synchronized(scheduler.lock) {
                    if (scheduler.hasPendingWork()) {
                        continuation
                    } else {
                        scheduler.workContinuation = continuation
                        null
                    }
                }
                // The continuation is resumed only after the lock has been released.
                resumeNow?.resume(Unit)
            }
        }
        // When collectChanges reports false, no frame is requested and the loop goes back to
        // waiting.
        if (!scheduler.collectChanges()) continue

        frameClock.awaitFrame(
            FrameUpdate(
                scheduler,
                modifiedValues,
                composedTargets,
                scheduledTargets,
                pendingInserts,
                lateTargets,
                appliedTargets,
                completedTargets,
                modifiedValuesView,
            )
        )

        // Removed content is snapshotted and the related scheduler bookkeeping is cleared in one
        // locked step; each insert's state is looked up before availableStates is cleared.
        val unusedEntries = synchronized(scheduler.lock) {
            if (scheduler.removedContent.isNotEmpty()) {
                val removed = valuesOf(scheduler.removedContent)
                scheduler.removedContent.clear()
                val nestedMaps = scheduler.nestedMaps
                nestedMaps.first.clear()
                nestedMaps.second.clear()
                scheduler.pendingExtractions.clear()
                val entries = EntryList(removed.size)
                val removedContent = removed.content
                val removedSize = removed.size
                for (index in 0 until removedSize) {
                    val insert = removedContent[index] as PendingInsert
                    val state = scheduler.availableStates.get(insert)
                    entries.add(Pair(insert, state))
                }
                scheduler.availableStates.clear()
                entries
            } else {
                emptyEntryList
            }
        }
        // Disposal runs after the synchronized block, so disposeUnusedMovableContent is called
        // without holding scheduler.lock.
        val unusedContent = unusedEntries.content
        val unusedSize = unusedEntries.size
        for (index in 0 until unusedSize) {
            // Each removed content's saved state, if any, is disposed by the composition that held it.
            val (insert, state) = unusedContent[index] as Pair<PendingInsert, InsertState?>
            if (state != null) insert.composition.disposeUnusedMovableContent(state)
        }
        val frameState = scheduler.frameState
        frameState.counter.set(0)
        frameState.tasks.post(IndexedTask(9))
    }
}

/**
 * Resets the per-frame collections under scheduler.lock, processing each collection before
 * clearing it so that no target is dropped unvisited; scheduledTargets, pendingInserts and
 * modifiedValues are only cleared.
 */
fun clearFrameState(
    scheduler: UpdateScheduler,
    scheduledTargets: MutableList<UpdateTarget>,
    pendingInserts: MutableList<PendingInsert>,
    appliedTargets: MutableList<UpdateTarget>,
    lateTargets: PackedSet<UpdateTarget>,
    completedTargets: PackedSet<UpdateTarget>,
    modifiedValues: PackedSet<Any>,
    composedTargets: PackedSet<UpdateTarget>,
) {
    synchronized(scheduler.lock) {
        scheduledTargets.clear()
        pendingInserts.clear()
        val appliedSize = appliedTargets.size
        for (index in 0 until appliedSize) {
            val target = appliedTargets[index]
            target.abandon()
            scheduler.recordFailed(target)
        }
        appliedTargets.clear()

        // each metadata word holds eight slot bytes; a byte below 0x80 marks an occupied slot
        val lateElements = lateTargets.elements
        val lateMetadata = lateTargets.metadata
        // lateLast is the index of the last metadata word scanned; when there are fewer than two
        // words, the set is not scanned at all.
        val lateLast = lateMetadata.size - 2
        if (lateLast >= 0) {
            var group = 0
            while (true) {
                var word = lateMetadata[group]
                // A word whose bytes all have the high bit set and the low bit clear holds no
                // occupied slot, so this mask comparison skips it without reading its bytes.
                if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                    // count is 8 for every word before lateLast; at group == lateLast, (0).inv()
                    // ushr 31 gives 1, so only 7 slots are read and the loop then stops.
                    val count = 8 - ((group - lateLast).inv() ushr 31)
                    for (slot in 0 until count) {
                        if ((word and 0xffL) < 128L) {
                            // Slot s of word g maps to element (g shl 3) + s; for example, word 2,
                            // slot 3 is element 19.
                            val target = lateElements[(group shl 3) + slot] as UpdateTarget
                            target.abandon()
                            scheduler.recordFailed(target)
                        }
                        // Shifting by 8 brings the next slot's byte into the low bits tested
                        // above.
                        word = word shr 8
                    }
                    if (count != 8) {
                        break
                    }
                }
                if (group == lateLast) {
                    break
                }
                group++
            }
        }
        lateTargets.clear()

        val completedElements = completedTargets.elements
        val completedMetadata = completedTargets.metadata
        val completedLast = completedMetadata.size - 2
        if (completedLast >= 0) {
            var group = 0
            while (true) {
                var word = completedMetadata[group]
                if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                    val count = 8 - ((group - completedLast).inv() ushr 31)
                    for (slot in 0 until count) {
                        // Completed targets are finished rather than abandoned, and they are not
                        // passed to recordFailed.
                        if ((word and 0xffL) < 128L) {
                            (completedElements[(group shl 3) + slot] as UpdateTarget).finishApply()
                        }
                        word = word shr 8
                    }
                    if (count != 8) {
                        break
                    }
                }
                if (group == completedLast) {
                    break
                }
                group++
            }
        }
        completedTargets.clear()
        // modifiedValues is cleared without visiting its elements.
        modifiedValues.clear()

        val composedElements = composedTargets.elements
        val composedMetadata = composedTargets.metadata
        val composedLast = composedMetadata.size - 2
        if (composedLast >= 0) {
            var group = 0
            while (true) {
                var word = composedMetadata[group]
                if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                    val count = 8 - ((group - composedLast).inv() ushr 31)
                    for (slot in 0 until count) {
                        if ((word and 0xffL) < 128L) {
                            val target = composedElements[(group shl 3) + slot] as UpdateTarget
                            target.abandon()
                            scheduler.recordFailed(target)
                        }
                        word = word shr 8
                    }
                    if (count != 8) {
                        break
                    }
                }
                if (group == composedLast) {
                    break
                }
                group++
            }
        }
        composedTargets.clear()
    }
}

fun takePendingInserts(pendingInserts: MutableList<PendingInsert>, scheduler: UpdateScheduler) {
    // The output list is cleared before copying, so after the call it holds exactly the inserts
    // that were queued.
    pendingInserts.clear()
    synchronized(scheduler.lock) {
        val queued = scheduler.queuedInserts
        val queuedSize = queued.size
        for (index in 0 until queuedSize) {
            pendingInserts.add(queued[index] as PendingInsert)
        }
        // Because the queue is cleared inside the same lock, each queued insert is handed out by
        // only one call.
        scheduler.queuedInserts.clear()
    }
}
