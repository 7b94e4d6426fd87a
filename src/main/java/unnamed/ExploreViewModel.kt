package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.galvevan.tv.data.GalvevanClient
import com.galvevan.tv.data.MediaItem
import com.galvevan.tv.data.SessionStore
import com.galvevan.tv.data.dedupByTmdbId
import com.galvevan.tv.data.filterDisplayable
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** What Explorar shows: loading, the whole catalogue (movies and series), or why it failed. */
sealed class ExploreState
object ExploreLoading : ExploreState()
data class ExploreLoaded(val items: List<MediaItem>) : ExploreState()
data class ExploreError(val message: String) : ExploreState()

/** The Explorar tab (key "explorar"): the server's movies and series, from which the genre rows are built. */
class ExploreViewModel(application: Application) : AndroidViewModel(application) {
    private val sessionStore = SessionStore(application)
    private val _state = MutableStateFlow<ExploreState>(ExploreLoading)
    val state: StateFlow<ExploreState> = _state.asStateFlow()

    /** Loads the catalogue unless it is loaded or loading; after an error it tries again. */
    fun load() {
        if (_state.value is ExploreLoaded || loading) return
        loading = true
        viewModelScope.launch {
            _state.value = ExploreLoading
            _state.value = try {
                val session = sessionStore.load()
                if (session == null) {
                    ExploreError("Sesión no disponible")
                } else {
                    val api = GalvevanClient.create(session.serverUrl, session.token)
                    val (movies, series) = coroutineScope {
                        val movies = async { TypeItemsFetcher.movie(api) }
                        val series = async { TypeItemsFetcher.tv(api) }
                        movies.await() to series.await()
                    }
                    ExploreLoaded(movies.dedupByTmdbId().filterDisplayable() + series.filterDisplayable())
                }
            } catch (e: Exception) {
                ExploreError("No se pudo cargar el catálogo")
            } finally {
                loading = false
            }
        }
    }

    private var loading = false
}
