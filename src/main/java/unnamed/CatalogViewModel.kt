package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.galvevan.tv.data.GalvevanApi
import com.galvevan.tv.data.MediaItem
import com.galvevan.tv.data.SessionStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** What the Películas and Series tabs show: loading, the catalogue, or why it failed. */
sealed class CatalogState

class CatalogLoading private constructor() : CatalogState() {
    companion object {
        @JvmField val INSTANCE = CatalogLoading()
    }
}

data class CatalogLoaded(@JvmField val items: List<MediaItem>) : CatalogState()

data class CatalogError(@JvmField val message: String) : CatalogState()

/** A tab's catalogue state; a loaded catalogue keeps only the tab's media type (series or not). */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class CatalogStateFlow(private val flow: MutableStateFlow<CatalogState>) : StateFlow<CatalogState> by flow {
    @Volatile var series: Boolean? = null

    /** updateState(null, value): sets the state (no expected value to compare). */
    fun updateState(expected: Nothing?, value: CatalogState) {
        val series = series
        flow.value = if (value is CatalogLoaded && series != null) CatalogLoaded(value.items.filter { it.isSeries == series }) else value
    }
}

/**
 * One tab's catalogue (keys "catalog_Movies" and "catalog_SeriesTv"). [load] runs SuspendTask2's
 * catalogue case: loading, the session, the server's movies and series, then loaded or an error;
 * calling it again retries.
 */
class CatalogViewModel(application: Application) : AndroidViewModel(application), ViewModelBase {
    @JvmField val state = CatalogStateFlow(MutableStateFlow(CatalogLoading.INSTANCE))
    @JvmField val sessionStore = SessionStore(application)

    /** Loads the catalogue of [mediaType] ("movie" or "tv"). */
    @Suppress("UNCHECKED_CAST")
    fun load(mediaType: String): Job {
        state.series = mediaType == "tv"
        return viewModelScope.launch(block = SuspendTask2(this, null, 2) as suspend CoroutineScope.() -> Unit)
    }
}

/** SuspendTask2's catalogue block (SuspendBlock case 18): the series and the movies, in one scope. */
fun catalogLists(api: GalvevanApi): suspend CoroutineScope.() -> Any? = { listOf(TypeItemsFetcher.tv(api), TypeItemsFetcher.movie(api)) }

/** The tab's load (HomeScreenKt's LaunchedEffect): 1 the movies, 2 the series. */
internal class CatalogLoadEffect(private val viewModel: CatalogViewModel, private val completion: Any?, private val kind: Int) : SuspendEffect() {
    override suspend fun run(scope: CoroutineScope) { viewModel.load(if (kind == 1) "movie" else "tv").join() }
}
