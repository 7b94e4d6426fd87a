/*
 * Coroutine helpers for a player screen that move focus, seek commits, playback progress and
 * overlay items through Compose state objects passed in by the caller. Most write their results
 * back into those states instead of returning them. Two of them serialize a block behind a shared
 * holder of the current mutator plus its lock, clearing the holder only if it still holds their
 * own mutator. progressLoop never exits on its own, so its caller must cancel it.
 */
package unnamed

import android.os.SystemClock
import android.util.Log
import android.view.View
import androidx.compose.foundation.MutatePriority
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.galvevan.tv.data.MediaItem
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * Handles every item received from [channel]. When a newer item is already queued it is taken
 * instead, so only the latest pending item gets handled.
 */
suspend fun CoroutineScope.collectOverlayItems(
    channel: ReceiveChannel<Any?>,
    onItem: suspend CoroutineScope.(Any?) -> Unit
) {
    // The loop ends once the channel is closed and drained. Each handler runs in its own child
    // coroutine, so handlers can overlap.
    for (item in channel) {
        // Only one extra item is drained per pass: with A, B and C queued, A is replaced by B and
        // B is handled, then C is handled on the next pass. A queued null also falls back to item.
        val latest = channel.tryReceive().getOrNull() ?: item
        launch { onItem(latest) }
    }
}

/**
 * Requests focus at cumulative times of 0, 50, 250, 400 and 600 ms, whether or not an earlier
 * attempt worked.
 */
suspend fun restoreFocusCascade(
    focusManager: FocusManager,
    detailItemState: State<MediaItem?>,
    overlayItemState: MutableState<MediaItem?>,
    sectionIdState: MutableState<String?>,
    focusTarget: FocusRequesterRef
) {
    val TAG = "FocusRestore"
    // Only run when detail is closed AND we have a restore target.
    if (detailItemState.value != null || overlayItemState.value == null) return
    // These ids are only used in the log line below.
    val restoreTargetId = overlayItemState.value?.id
    val restoreSectionId = sectionIdState.value
    Log.i(TAG, "detail closed — restoreTargetId=$restoreTargetId restoreSectionId=$restoreSectionId — starting retry cascade")
    // Focus is cleared first so that the first request starts from a state with no focused node.
    focusManager.clearFocus()
    // Focus is requested again after each delay; failures are only logged.
    var result = runCatching { FocusRequesterRef.a(focusTarget) }
    Log.i(TAG, "T+0ms (post-clearFocus): success=${result.isSuccess} err=${result.exceptionOrNull()?.message}")
    // T+50ms: ~3 frames @ 60Hz
    delay(50)
    result = runCatching { FocusRequesterRef.a(focusTarget) }
    Log.i(TAG, "T+50ms: success=${result.isSuccess} err=${result.exceptionOrNull()?.message}")
    // T+250ms: ~15 frames
    delay(200)
    result = runCatching { FocusRequesterRef.a(focusTarget) }
    Log.i(TAG, "T+250ms: success=${result.isSuccess} err=${result.exceptionOrNull()?.message}")
    // T+400ms: ~24 frames
    delay(150)
    result = runCatching { FocusRequesterRef.a(focusTarget) }
    Log.i(TAG, "T+400ms: success=${result.isSuccess} err=${result.exceptionOrNull()?.message}")
    // T+600ms: ~36 frames
    delay(200)
    result = runCatching { FocusRequesterRef.a(focusTarget) }
    Log.i(TAG, "T+600ms: success=${result.isSuccess} err=${result.exceptionOrNull()?.message}")
    // Clearing the overlay item makes the guard above return early on any later call until a new
    // item is set.
    overlayItemState.value = null
    sectionIdState.value = null
    Log.i(TAG, "cleared overlayItem post-cascade")
}

/** Runs [block] while holding [mutatorMutex] with the default priority. */
suspend fun <R> runGuardedJob(
    mutatorMutex: fy1,
    block: suspend () -> R
): R = coroutineScope {
    // The mutator is bound to this scope's Job, which must exist inside coroutineScope.
    val mutator = dy1(MutatePriority.Default, coroutineContext[Job]!!)
    fy1.a(mutatorMutex, mutator)
    mutatorMutex.b.withLock {
        try {
            block()
        } finally {
            // compareAndSet clears the holder only if it still holds this mutator, so a mutator
            // installed meanwhile is kept.
            mutatorMutex.a.compareAndSet(mutator, null)
        }
    }
}

/** Runs [block] while holding [mutatorMutex], interrupting the mutation currently running. */
suspend fun <R> runMutation(
    mutatorMutex: gy1,
    block: suspend () -> R
): R = coroutineScope {
    val mutator = ey1(coroutineContext[Job]!!)

    // This retries when another caller swaps the holder between get and compareAndSet.
    while (true) {
        val previous = mutatorMutex.a.get()

        // Both sides carry the default priority.
        if (previous != null && MutatePriority.Default < MutatePriority.Default) {
            throw CancellationException("Current mutation had a higher priority")
        }

        if (mutatorMutex.a.compareAndSet(previous, mutator)) {
            if (previous != null) {
                // Interrupting the previous mutation lets it leave its block and release the lock
                // taken below.
                previous.a.cancel(tt("Mutation interrupted", 1))
            }
            break
        }
    }

    // The lock still waits for the interrupted block's finally to finish before this block runs.
    mutatorMutex.b.withLock {
        try {
            block()
        } finally {
            mutatorMutex.a.compareAndSet(mutator, null)
        }
    }
}

/**
 * While seeking, checks every 120 ms whether the last seek input is at least 650 ms old and then
 * commits the current seek value.
 */
suspend fun CoroutineScope.monitorSeek(
    lastSeekAt: LongArray,
    onSeekCommitted: (Double) -> Unit,
    seekingState: MutableState<Boolean>,
    seekValueState: State<Number>,
    committedValueState: MutableState<Double>
) {
    // lastSeekAt is a one-element array, so the caller can update the last input time while this
    // loop reads it.
    while (isActive && seekingState.value) {
        delay(120L)
        // With the last input at 10 000 ms and a time now of 10 700 ms, the gap is 700, which is
        // at least 650, so the value is committed. Because of the 120 ms polling, a commit lands
        // roughly 650 to 770 ms after the last input.
        if (SystemClock.elapsedRealtime() - lastSeekAt[0] >= 650L) {
            val value = seekValueState.value.toDouble()
            onSeekCommitted(value)
            committedValueState.value = value
            seekingState.value = false
            break
        }
    }
}

/**
 * Polls once every 400 ms and runs until it is cancelled.
 */
suspend fun progressLoop(
    controller: PlaybackController,
    state: PlayerViewModel2,
    clock: PositionState,
    durationState: MutableState<Long>,
    isTransitioning: MutableState<Boolean>
) {

    while (true) {
        val player = controller.player
        var position = player.k()
        if (position < 0L) position = 0L

        clock.seekTo(position)

        // The value written above is read back from the clock and clamped at zero again before it
        // is published.
        val clockPosition = clock.durationMillis()
        state.positionMillis = if (clockPosition < 0L) 0L else clockPosition

        // ==============================
        // overshoot instrumentation
        // ==============================
        val playerSeconds = clockPosition / 1000.0
        // With streamOffset 120.0 and a clock position of 30 500 ms, the content position is 150.5
        // s.
        val contentSeconds = state.streamOffset + playerSeconds

        // sourceDuration only grows, so it keeps the furthest content position seen.
        if (contentSeconds > state.sourceDuration) {
            state.sourceDuration = contentSeconds
        }

        if (!state.prepared) {
            val contentDuration = state.duration
            // With a duration of 100 s, a position of 105.1 s logs this warning. Setting prepared
            // stops further logs until the flag is reset elsewhere.
            if (contentDuration > 0.0 && contentSeconds > contentDuration + 5.0) {
                state.prepared = true

                Log.w(
                    "[bug-overshoot]",
                    "contentPos=${"%.1f".format(contentSeconds)}s EXCEDE contentDuration=${"%.1f".format(state.duration)}s por ${"%.1f".format(contentSeconds - state.duration)}s " +
                            "(streamOffset=${"%.1f".format(state.streamOffset)}s playerPos=${"%.1f".format(playerSeconds)}s " +
                            "currentTargetHeight=${state.currentTargetHeight} itemId=${state.itemId})"
                )
            }
        }

        // ==============================
        // endpoint detection
        // ==============================
        if (state.handoffMillis == 0L) {
            val endThreshold = state.endThreshold
            // A handoffMillis of zero means none has been recorded yet. With a threshold of 300 s,
            // the wall-clock time is stamped once at 295 s.
            if (endThreshold > 0.0 && contentSeconds >= endThreshold - 5.0) {
                state.handoffMillis = System.currentTimeMillis()
            }
        }

        durationState.value = player.w()
        isTransitioning.value = false

        delay(400)
    }
}

/**
 * Keeps the scale factor of [consumerHolder]'s consumer in sync with the application's scale
 * setting while [body] runs on [runner]'s context, then detaches [observer] from [owner].
 */
suspend fun CoroutineScope.runWithScaleTracking(
    consumerHolder: Ref.ObjectRef<Any?>,
    runner: Recomposer,
    owner: LifecycleOwner,
    observer: LifecycleEventObserver,
    view: View,
    body: suspend CoroutineScope.(MonotonicFrameClock) -> Unit
) {
    // This is declared outside try so that finally can cancel it.
    var scaleJob: Job? = null
    try {
        // Without a consumer, no scale tracking starts and the body still runs.
        val consumer = consumerHolder.element as fv1?
        scaleJob = if (consumer != null) {
            val scaleFlow = rn3.a(view.context.applicationContext)
            // The current value is applied before collecting, so the consumer is set before the
            // first emission.
            consumer.i.floatValue = scaleFlow.value
            launch { scaleFlow.collect { consumer.i.floatValue = it } }
        } else {
            null
        }
        val frameClock = n91.z(currentCoroutineContext())
        withContext(runner.a) { body(frameClock) }
    } finally {
        // Cancelling the collector and removing the observer also happen when the body fails or is
        // cancelled.
        scaleJob?.cancel()
        owner.lifecycle.removeObserver(observer)
    }
}
