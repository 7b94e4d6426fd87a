/*
 * Exercises PlayerViewModel directly, with no activity, against a BackendServer and signed in as
 * demo. Before each test, signIn logs in for a real token, wipes the SessionStore and the playback
 * DataStore, then saves the server and session before it builds the view model, so every test
 * starts from the same stored state. await runs Robolectric's main looper until a condition holds,
 * which is how results of the view model's requests reach the test.
 */
package com.galvevan.tv

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.galvevan.tv.data.GalvevanClient
import com.galvevan.tv.data.LoginRequest
import com.galvevan.tv.data.MediaItem
import com.galvevan.tv.data.SessionStore
import com.galvevan.tv.data.playbackDataStore
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.BackendServer
import unnamed.MovieLoaded
import unnamed.PlaybackTarget
import unnamed.PlayerViewModel
import unnamed.SeriesLoaded
import unnamed.StateEvent

/** Rules of the detail page's view model (PlayerViewModel), against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class DetailViewModelTest {
    private lateinit var server: BackendServer
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val store = SessionStore(app)
    private val movie = MediaItem(id = 1001, title = "El Último Faro")
    private lateinit var vm: PlayerViewModel

    @Before fun signIn() {
        server = BackendServer.start(0)
        runBlocking {
            val token = GalvevanClient.create(server.baseUrl()).login(LoginRequest("demo", "demo1234")).token
            store.clearAll()
            // The last watched episodes are the process's (other tests play series).
            app.playbackDataStore.edit { it.clear() }
            store.saveServer(server.baseUrl())
            store.saveSession(token, "demo")
        }
        vm = PlayerViewModel(app)
    }

    @After fun stop() = server.stop()

    /**
     * The cast fails unless settingsState currently holds a StateEvent, whose watchlist, like and
     * busy flags the tests read.
     */
    private fun settings() = vm.settingsState.value as StateEvent

    private fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        // Each pass idles the main looper first so posted results land; after 10 s the check
        // throws IllegalStateException naming what was awaited.
        while (!done()) {
            shadowOf(Looper.getMainLooper()).idle()
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(10)
        }
    }

    private fun openMovie() {
        vm.play(movie, false)
        await("the movie") { vm.playState.value is MovieLoaded }
    }

    @Test fun theShownTitleIsNotReloadedUnlessForced() {
        openMovie()
        // playJob tells loads apart. It is the same object after an unforced play of the shown
        // title, meaning nothing reloaded, and a new one after a forced play.
        val loaded = vm.playJob
        vm.play(movie, false)
        assertSame(loaded, vm.playJob)
        assertTrue(vm.playState.value is MovieLoaded)
        vm.play(movie, true)
        assertNotSame(loaded, vm.playJob)
        await("the reload") { vm.playState.value is MovieLoaded }
        assertTrue((vm.playState.value as MovieLoaded).recommended.isNotEmpty())
    }

    @Test fun miListaAndMeGustaReachTheServerAndRollBackWhenRefused() {
        openMovie()
        // A freshly opened movie is neither in Mi lista nor liked, and nothing is busy.
        assertEquals(StateEvent(false, false, false), settings())
        // Here previous toggles Mi lista and next toggles the like, as the settings checks after
        // each call show.
        vm.previous()
        await("Mi lista") { !settings().busy }
        assertTrue(settings().inWatchlist)
        val api = runBlocking { GalvevanClient.create(server.baseUrl(), store.load()!!.token) }
        assertEquals(listOf(1001L), runBlocking { api.watchlist() }.map { it.id })

        // The server goes away: the like shows at once, then goes back.
        runBlocking { store.saveServer("http://127.0.0.1:1/") }
        // The like shows as set and busy before any answer arrives. Port 1 refuses the request, so
        // the like rolls back while the earlier Mi lista change stays.
        vm.next()
        assertTrue(settings().liked && settings().busy)
        await("the refused like") { !settings().busy }
        assertFalse(settings().liked)
        assertTrue(settings().inWatchlist)
        // The real server, still reached through the api built earlier, confirms that no like
        // arrived.
        assertTrue(runBlocking { api.likeIds() }.isEmpty())
    }

    @Test fun aNewSeriesStartsAtItsFirstEpisode() {
        vm.play(MediaItem(id = 2001, title = "Mareas", seriesTmdbId = 910001), false)
        await("the series") { vm.playState.value is SeriesLoaded }
        val series = vm.playState.value as SeriesLoaded
        // Mareas has two seasons, of three and two episodes. With no stored progress the target is
        // season 1, episode 1, and the label is built from it.
        assertEquals(listOf(3, 2), series.seasons.map { it.episodes.size })
        assertEquals(PlaybackTarget(1, 1, series.seasons[0].episodes[0].id), series.playbackTarget)
        assertEquals("Comenzar T1·E1", series.playbackTargetLabel)
    }
}
