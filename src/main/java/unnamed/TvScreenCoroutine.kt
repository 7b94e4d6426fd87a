package unnamed

import com.galvevan.tv.data.GalvevanClient
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

/**
 * Loads the channels of one category ([categoryId] null: all of them) in the state's tier, for
 * LiveTvViewModel.selectCategory. A failed request shows an empty list; a cancelled one changes
 * nothing, since a newer selection owns the state. With [autoPlayFirst] the first channel becomes
 * the channel to play when none was played before. The guide of the channels is fetched after.
 */
class TvScreenCoroutine(
    private val viewModel: LiveTvViewModel,
    private val categoryId: Long?,
    private val autoPlayFirst: Boolean,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val session = viewModel.sessionStore.load() ?: return
        val api = GalvevanClient.create(session.serverUrl, session.token)
        val channels = runCatching { api.liveChannels(viewModel._state.value.tier, categoryId, null).channels }
            .getOrElse { if (it is CancellationException) throw it else emptyList() }
        val filtered = viewModel.filterAdultChannels(channels)
        viewModel._state.update {
            val played = if (autoPlayFirst) it.lastChannel ?: filtered.firstOrNull() else it.lastChannel
            it.copy(channels = filtered, loading = false, lastChannel = played)
        }
        viewModel.prefetchChannels(filtered)
    }
}
