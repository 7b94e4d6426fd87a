package com.galvevan.tv

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.galvevan.tv.data.GalvevanClient
import com.galvevan.tv.data.LoginRequest
import com.galvevan.tv.data.MediaItem
import com.galvevan.tv.data.parseGenreString
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.CatalogError
import unnamed.CatalogLoaded
import unnamed.CatalogState
import unnamed.CatalogViewModel
import unnamed.ChipFilter
import java.time.Duration

/** The rules the catalogue tabs rest on: how genre strings become row and chip labels, the error state and retry. */
@RunWith(RobolectricTestRunner::class)
class CatalogRulesTest {
    @get:Rule val standIn = StandIn()
    private val server get() = standIn.server
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val store get() = standIn.store


    @Test fun genreStringsGiveTheLabelsRowsAndChipsCount() {
        // Every separator the server uses, blanks and repeats: a repeated label must not count twice.
        assertEquals(listOf("Acción", "Drama", "Thriller"), parseGenreString(" Acción ,Drama|Thriller;Drama,, "))
        assertEquals(emptyList<String>(), parseGenreString(" , ; | "))
        assertEquals(emptyList<String>(), parseGenreString(null))
        // An episode is grouped by its series' genres.
        assertEquals(listOf("Comedia"), MediaItem(genres = "Drama", seriesGenres = "Comedia").genreLabels)
        // A chip matches a whole label in any case, never part of one.
        assertTrue(ChipFilter.Drama.predicate(MediaItem(genres = "Thriller, drama")))
        assertFalse(ChipFilter.Drama.predicate(MediaItem(genres = "Melodrama")))
    }

    private fun CatalogViewModel.await(done: (CatalogState) -> Boolean): CatalogState {
        val end = System.currentTimeMillis() + 10_000
        while (!done(state.value) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        return state.value
    }

    @Test fun withoutSessionTheTabShowsItsErrorAndRetryLoadsOnlyItsType() {
        val viewModel = CatalogViewModel(app)
        viewModel.load("tv")
        assertEquals(CatalogError("Sesión no disponible"), viewModel.await { it is CatalogError })

        val token = runBlocking { GalvevanClient.create(server.baseUrl()).login(LoginRequest("demo", "demo1234")).token }
        runBlocking { store.saveSession(token, "demo") }
        viewModel.load("tv")
        val loaded = viewModel.await { it is CatalogLoaded } as CatalogLoaded
        assertTrue(loaded.items.map { it.displayTitle }.containsAll(listOf("Vecinos", "Mareas")))
        assertTrue(loaded.items.all { it.isSeries })
    }
}
