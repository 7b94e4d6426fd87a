package unnamed

import android.app.Application
import android.content.Context
import android.os.SystemClock
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.galvevan.tv.data.HomeCache
import com.galvevan.tv.data.HomeSection
import com.galvevan.tv.data.MediaItem
import com.galvevan.tv.data.SessionStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** The home page's state, as the home screen reads it (HomeScreenKt, HomeLoadContinuation). */
sealed class HomeUiState

/** Loading with nothing to show yet. */
open class HomeLoadingState : HomeUiState()
object LoadingState : HomeLoadingState(), SearchState {
    @JvmField val instance = this
}

/** The page could not be loaded; [message] is shown with a retry action. */
class ErrorState(@JvmField val message: String) : HomeUiState(), SearchState

/** A page to show: the hero item and the hero carousel. */
abstract class HomeLoadedState(@JvmField val featured: MediaItem?, @JvmField val heroItems: List<MediaItem>) : HomeUiState()

/** The loaded home page: its rows (continue watching, my list, then the server's sections). */
class ReadyState(
    @JvmField val rows: List<HomeSection>,
    featured: MediaItem?,
    @JvmField val watchlistIds: Set<Long>,
    @JvmField val carouselFeed: List<MediaItem>,
) : HomeLoadedState(featured, carouselFeed)

/**
 * The home screen's view model: loads the page (cached rows first, then the server's home,
 * continue-watching, my-list and hero feeds; see HomeLoadContinuation.kt) and reloads it on request.
 */
class HomeViewModel(app: Application) : AndroidViewModel(app), ViewModelBase {
    internal val _state = MutableStateFlow<HomeUiState>(LoadingState)
    @JvmField val uiState: StateFlow<HomeUiState> = _state.asStateFlow()
    val state: MutableStateFlow<HomeUiState> get() = _state
    internal val cache = HomeCache(app)
    val sessionStore = SessionStore(app)
    /** When the last fresh page arrived (elapsedRealtime), 0 before the first. */
    internal var lastRefreshAt = 0L
    private var loading: Job? = null

    init {
        AppContext.set(app)
        refresh()
    }

    /** Loads the page again unless a load is running. */
    fun refresh() {
        if (loading?.isActive == true) return
        loading = viewModelScope.launch(Dispatchers.IO) { loadHome() }
    }

    /** Adds [item] to my list, or takes it out: the page changes at once, and back if the server refuses (WatchlistUpdater). */
    fun toggleWatchlist(item: MediaItem) {
        val ready = _state.value as? ReadyState ?: return
        val add = item.id !in ready.watchlistIds
        _state.value = ReadyState(ready.rows, ready.featured, if (add) ready.watchlistIds + item.id else ready.watchlistIds - item.id, ready.carouselFeed)
        viewModelScope.launch { WatchlistUpdater(this@HomeViewModel, add, item.id).run() }
    }

    /** Reloads when the last fresh page is older than [maxAgeMs] (coming back to the home tab). */
    fun refreshIfStale(maxAgeMs: Long = 60_000) {
        if (lastRefreshAt == 0L || SystemClock.elapsedRealtime() - lastRefreshAt > maxAgeMs) refresh()
    }
}

/** The application context, for the effects that reach the server (set by HomeViewModel). */
internal object AppContext {
    @Volatile private var app: Context? = null
    fun set(context: Context) { app = context.applicationContext }
    fun get(): Context = app ?: error("no application context yet")
}

