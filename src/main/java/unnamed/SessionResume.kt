package unnamed

import com.galvevan.tv.data.GalvevanApi
import com.galvevan.tv.data.ProgressBody
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The job of [PlayerViewModel2.sessionJob]: reports [startSec] as the watch progress of the item
 * playing, then its position every 10 s until cancelled. resolvePlayback starts it once per item;
 * SuspendTask.runEndPlayback starts it again at the position reached. [completion] is the
 * continuation slot of the suspend-lambda form callers build it in (they pass null).
 */
class SessionResume(
    private val viewModel: PlayerViewModel2,
    private val api: GalvevanApi,
    private val startSec: Double,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Registers the stream as now playing (device limit, heartbeat) beside the progress loop.
        scope.launch { PlaybackSessionCoroutine.register(viewModel, api, startSec) }
        // Reports watch progress to the server while the item plays.
        runCatching { api.saveProgress(viewModel.itemId, ProgressBody(startSec)) }
        while (true) {
            delay(10000L)
            // Player position plus streamOffset gives the position in the source file. For
            // example, 90000 ms into a stream baked at 600 s reports 690.0.
            val position = (viewModel.positionMillis / 1000.0 + viewModel.streamOffset).coerceAtLeast(0.0)
            runCatching { api.saveProgress(viewModel.itemId, ProgressBody(position)) }
        }
    }
}
