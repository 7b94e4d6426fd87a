/*
 * Exercises SearchViewState directly, without any UI, under Robolectric against a BackendServer
 * started for each test. Setup logs in through GalvevanClient and stores the server address and
 * token, so the view model can query as the demo account. Because queries are debounced on the
 * main looper, each test calls settled, which advances that looper's clock and waits until the
 * state leaves LoadingState.
 */
package com.galvevan.tv

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.galvevan.tv.data.GalvevanClient
import com.galvevan.tv.data.LoginRequest
import com.galvevan.tv.data.SessionStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.BackendServer
import unnamed.EmptyState
import unnamed.ErrorState
import unnamed.GenresState
import unnamed.LoadingState
import unnamed.SearchState
import unnamed.SearchViewState
import java.time.Duration

/** What the search tab's view model makes of a query, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class SearchViewStateTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val store = SessionStore(app)
    private lateinit var server: BackendServer

    @Before fun signIn() {
        server = BackendServer.start(0)
        runBlocking {
            // Logging in through the client rather than the UI gives the view model a real token
            // without launching an activity.
            val token = GalvevanClient.create(server.baseUrl()).login(LoginRequest("demo", "demo1234")).token
            store.saveServer(server.baseUrl())
            store.saveSession(token, "demo")
        }
    }

    @After fun stop() = server.stop()

    /** Runs the main thread past the debounce until a search has answered (at most 10 s). */
    private fun SearchViewState.settled(): SearchState {
        val deadline = System.currentTimeMillis() + 10_000
        do {
            // Robolectric's main looper only runs delayed work when its clock is advanced, so each
            // pass moves it on by one debounce period; the sleep gives the request, which runs off
            // this thread, time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SearchViewState.DEBOUNCE_MS))
            Thread.sleep(20)
        } while (results.value == LoadingState && System.currentTimeMillis() < deadline)
        return results.value
    }

    @Test fun partOfATitleFindsItWhateverItsCase() {
        val vm = SearchViewState(app)
        // The upper-case query must still find Órbita Roja, and only it.
        vm.onQueryChanged("ÓRBI")
        val found = vm.settled()
        assertTrue(found is GenresState)
        assertEquals(listOf("Órbita Roja"), (found as GenresState).genres.map { it.title })
    }

    @Test fun blankOrOneLetterQueryShowsThePromptWithoutAsking() {
        val vm = SearchViewState(app)
        vm.onQueryChanged("Mareas")
        assertTrue(vm.settled() is GenresState)
        // With the server down, any request would end in an error state, so seeing EmptyState
        // below shows that no request was made.
        server.stop() // a query sent now would fail
        vm.onQueryChanged("   ")
        // Read before any looper time passes, this shows a blank query switches to EmptyState at
        // once, not after the debounce.
        assertEquals(EmptyState, vm.results.value)
        assertEquals(EmptyState, vm.settled())
        vm.onQueryChanged("m")
        assertEquals(EmptyState, vm.settled())
    }

    @Test fun failingServerShowsTheErrorMessage() {
        server.stop()
        val vm = SearchViewState(app)
        vm.onQueryChanged("Mareas")
        val state = vm.settled()
        assertTrue(state is ErrorState)
        assertTrue((state as ErrorState).message.isNotBlank())
    }
}
