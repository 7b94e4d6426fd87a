package unnamed

import androidx.compose.runtime.State
import kotlinx.coroutines.delay

/**
 * Requests focus on [focusTarget] after 80 ms unless [inQueueState] is set.
 * Failures of the request are ignored.
 */
suspend fun delayedRelease(
    focusTarget: FocusRequesterRef,
    inQueueState: State<Boolean>
) {
    // Checked only before the delay. A change during the 80 ms is not seen.
    if (inQueueState.value) return

    delay(80)

    runCatching {
        FocusRequesterRef.a(focusTarget)
    }
}

/**
 * Requests focus on [focusTarget] after 60 ms when [typeState] is [SectionType.VIDEO].
 * Failures of the request are ignored.
 */
suspend fun delayedVideoCheck(
    focusTarget: FocusRequesterRef,
    typeState: State<SectionType>
) {
    // Checked only before the delay.
    if (typeState.value != SectionType.VIDEO) return

    delay(60)

    runCatching {
        FocusRequesterRef.a(focusTarget)
    }
}
