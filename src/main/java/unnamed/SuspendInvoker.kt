package unnamed

import com.galvevan.tv.data.GalvevanClient
import com.galvevan.tv.data.LiveChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

// Several suspend blocks selected by blockId; each reads its captured values from the constructor arguments.
class SuspendInvoker(
    private val firstArg: Any?,
    private val secondArg: Any?,
    completion: Continuation<*>?,
    private val blockId: Int,
) : suspend (CoroutineScope) -> Unit {
    /** Case 3: BringIntoViewResponderNode.bringChildIntoView's first launch (node, child coordinates, bounds provider). */
    @Suppress("UNUSED_PARAMETER")
    constructor(firstArg: Any?, secondArg: Any?, thirdArg: Any?, completion: Continuation<*>?, blockId: Int) : this(firstArg, secondArg, completion, blockId)

    override suspend fun invoke(scope: CoroutineScope) = when (blockId) {
        13 -> runPrefetchGuide()
        3 -> libraryPrivate("bringChildIntoView's responder launch")
        else -> throw IllegalArgumentException("SuspendInvoker has no block $blockId")
    }

    // LiveTvViewModel.prefetchChannels: the programme guide of the channels, merged into the state's.
    @Suppress("UNCHECKED_CAST")
    private suspend fun runPrefetchGuide() {
        val viewModel = firstArg as LiveTvViewModel
        val channels = secondArg as List<LiveChannel>
        val session = viewModel.sessionStore.load() ?: return
        val api = GalvevanClient.create(session.serverUrl, session.token)
        val guide = runCatching { api.liveEpg(channels.joinToString(",") { it.id.toString() }) }.getOrNull() ?: return
        // The answer is keyed by the channel id as text; the screen looks entries up by the number.
        val byId = guide.entries.mapNotNull { (id, entry) -> id.toLongOrNull()?.let { it to entry } }.toMap()
        viewModel._state.update { it.copy(epg = it.epg + byId) }
    }
}
