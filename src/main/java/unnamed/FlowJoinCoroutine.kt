/*
 * Handles one press gesture. It consumes the first down and starts the press scope's reset
 * undispatched. Unless the action is NoPressAction, it hands the press action to launchAfter with
 * that reset job, and then does the same with release or cancel. A lifted pointer also reports a
 * tap to the target's state.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

private suspend fun AwaitPointerEventScope.FlowJoinCoroutine(
    fetchedLangMap: CoroutineScope,
    rest: suspend TapPressScope.(Offset) -> Unit,
    cs: TapTarget,
    jobLabel: TapPressScope,
): Unit {
    val down = awaitFirstDown()
    down.consume()
    val resetJob = fetchedLangMap.launch(start = CoroutineStart.UNDISPATCHED) { jobLabel.reset() }
    if (rest !== NoPressAction) {
        fetchedLangMap.launchAfter(resetJob) { rest(jobLabel, down.position) }
    }
    val up = waitForUpOrCancellation(PointerEventPass.Main)
    // A null result means the gesture was cancelled, so only a real lift releases and taps.
    if (up == null) {
        fetchedLangMap.launchAfter(resetJob) { jobLabel.cancel() }
    } else {
        up.consume()
        fetchedLangMap.launchAfter(resetJob) { jobLabel.release() }
    }
    // A completed tap (pointer lifted, not cancelled).
    if (up != null) {
        cs.state.handleTap()
    }
}
