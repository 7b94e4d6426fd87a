package unnamed

import com.galvevan.tv.data.GalvevanApi
import com.galvevan.tv.data.GalvevanClient
import com.galvevan.tv.data.HeroMedia
import com.galvevan.tv.data.ItemIdBody
import com.galvevan.tv.data.MediaItem
import com.galvevan.tv.data.PlaybackInfo
import com.galvevan.tv.data.SeasonDto
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// The detail page's view model states (PlayerViewModel.playState) and its tasks.

/** Loading. */
object ConnectEvent

/** Also the player's error event (PlayerEvent). */
data class ErrorEvent(@JvmField val message: String) : PlayerEvent

data class MovieLoaded(
    val mediaDetail: MediaItem,
    val heroMedia: HeroMedia?,
    val playbackInfo: PlaybackInfo?,
    val recommended: List<MediaItem>,
)

data class SeriesLoaded(
    val mediaDetail: MediaItem,
    val heroMedia: HeroMedia?,
    val playbackInfo: PlaybackInfo?,
    val seasons: List<SeasonDto>,
    val playbackTarget: PlaybackTarget?,
    val playbackTargetLabel: String,
    val hasResume: Boolean,
)

/** The episode that the series' play button starts. */
data class PlaybackTarget(val seasonNumber: Int, val episodeNumber: Int, val episodeId: Long)

/**
 * Whether the shown title is in Mi lista and liked (PlayerViewModel.settingsState); busy while a
 * change is on its way to the server.
 */
data class StateEvent(val inWatchlist: Boolean = false, val liked: Boolean = false, @JvmField val busy: Boolean = false) {
    /** The defaults form its callers use: mask bits 1 and 2 leave inWatchlist and liked false, bit 4 busy. */
    constructor(mask: Int, inWatchlist: Boolean, liked: Boolean) : this(mask and 1 == 0 && inWatchlist, mask and 2 == 0 && liked)
}

/** The loader that WatchlistToggleCoroutine runs in its scope: series (view model first) or movie. */
class DetailLoadSuspend private constructor(
    private val viewModel: PlayerViewModel,
    private val item: MediaItem,
    private val api: GalvevanApi,
    private val series: Boolean,
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: PlayerViewModel, item: MediaItem, api: GalvevanApi, completion: Continuation<*>?) : this(viewModel, item, api, true)
    constructor(item: MediaItem, viewModel: PlayerViewModel, api: GalvevanApi, completion: Continuation<*>?) : this(viewModel, item, api, false)

    override suspend fun invoke(scope: CoroutineScope) =
        if (series) scope.loadSeriesDetail(viewModel, item, api) else scope.loadMovieDetail(viewModel, item, api)
}

/**
 * PlayerViewModel.previous() (mode 0: Mi lista) and next() (mode 1: Me gusta) of the title [itemId]:
 * the shown state flips at once and goes back to [state] when the server refuses the change.
 */
class EpisodeStepTask(
    private val viewModel: PlayerViewModel,
    private val state: StateEvent,
    private val itemId: Long,
    completion: Continuation<*>?,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val watchlist = mode == 0
        val adding = if (watchlist) !state.inWatchlist else !state.liked
        viewModel.settingsState.value =
            if (watchlist) state.copy(inWatchlist = adding, busy = true) else state.copy(liked = adding, busy = true)
        val sent = runCatching {
            val session = viewModel.sessionStore.load() ?: error("Sesión no disponible")
            val api = GalvevanClient.create(session.serverUrl, session.token)
            when {
                watchlist && adding -> api.addToWatchlist(ItemIdBody(itemId))
                watchlist -> api.removeFromWatchlist(itemId)
                adding -> api.addLike(ItemIdBody(itemId))
                else -> api.removeLike(itemId)
            }
        }.isSuccess
        viewModel.settingsState.value = if (sent) (viewModel.settingsState.value as StateEvent).copy(busy = false) else state
    }
}
