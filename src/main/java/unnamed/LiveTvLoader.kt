package unnamed

import com.galvevan.tv.data.LiveChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

/**
 * LiveTvViewModel's first load: the session's server and token go into the state, the programme
 * guide of the last channel is fetched, and the categories of [tier] are loaded (SuspendTask case 9,
 * which then selects all channels). Without a session there is nothing to load.
 */
class LiveTvLoader(
    private val viewModel: LiveTvViewModel,
    private val tier: String,
    private val lastChannel: LiveChannel?,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val session = viewModel.sessionStore.load()
        if (session == null) {
            viewModel._state.update { it.copy(loading = false) }
            return
        }
        viewModel._state.update { it.copy(serverUrl = session.serverUrl, token = session.token) }
        lastChannel?.let { viewModel.prefetchChannels(listOf(it)) }
        SuspendTask(viewModel, tier, 9)(scope)
    }
}
