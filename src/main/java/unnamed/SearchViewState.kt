package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.galvevan.tv.data.GalvevanClient
import com.galvevan.tv.data.MediaItem
import com.galvevan.tv.data.SessionStore
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

/** What the search tab shows. */
sealed interface SearchState

/** No query yet (or under two letters): the prompt and the genre chips. */
object EmptyState : SearchState {
    @JvmField val instance = this
}


object NoResultsState : SearchState {
    @JvmField val instance = this
}


/**
 * The titles found. Not genre labels, whatever the screen's names say: searchScreen hands this list
 * to genreChipRow together with onNavigateToSearch, which is HomeScreenKt's open-item handler (the
 * one its catalogue grids get), and GenreRowContent draws each entry as a result that opens it; the
 * genre chips are the fixed SearchScreenKt.genres of the empty state.
 */
class GenresState(@JvmField val genres: List<MediaItem>) : SearchState

/**
 * The search tab's view model: the text typed is searched through `api.search(q)` once it has rested
 * for [DEBOUNCE_MS] (a genre chip's name too). Under two letters nothing is asked.
 */
@OptIn(FlowPreview::class)
class SearchViewState(application: Application) : AndroidViewModel(application), StoredViewModel {
    private val sessionStore = SessionStore(application)
    private val typed = MutableStateFlow("")
    private val state = MutableStateFlow<SearchState>(EmptyState)
    @JvmField val results: StateFlow<SearchState> = state.asStateFlow()

    init {
        viewModelScope.launch { typed.debounce(DEBOUNCE_MS).collectLatest { search(it) } }
    }

    /** The field's text changed; a query too short to search shows the prompt at once. */
    fun onQueryChanged(text: String) {
        if (text.trim().length < MIN_LETTERS) state.value = EmptyState
        typed.value = text
    }

    private suspend fun search(text: String) {
        val q = text.trim()
        if (q.length < MIN_LETTERS) {
            state.value = EmptyState
            return
        }
        state.value = LoadingState
        val session = sessionStore.load()
        state.value = if (session == null) ErrorState("Sesión no disponible") else try {
            val found = GalvevanClient.create(session.serverUrl, session.token).search(q)
            if (found.isEmpty()) NoResultsState else GenresState(found)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ErrorState("No se pudo buscar. Revisá tu conexión e intentá de nuevo.")
        }
    }

    companion object {
        const val DEBOUNCE_MS = 400L
        const val MIN_LETTERS = 2
    }
}
