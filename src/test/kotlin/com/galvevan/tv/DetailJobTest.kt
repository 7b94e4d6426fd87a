package com.galvevan.tv

import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.hasClickAction
import androidx.test.core.app.ActivityScenario
import com.galvevan.tv.data.GalvevanClient
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Movie and series detail, Mi lista, through MainActivity against the stand-in backend (the detail
 * opens over home at HomeScreenKt's selected item).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class DetailJobTest {
    @get:Rule val compose = createEmptyComposeRule()
    @get:Rule val standIn = StandIn()
    private val server get() = standIn.server
    private val store get() = standIn.store

    // Cards show their title as the poster's description, text elsewhere.
    private fun shown(text: String) = hasText(text, substring = true) or hasContentDescription(text)

    private fun awaitText(text: String) =
        compose.waitUntil(15_000) { compose.onAllNodes(shown(text)).fetchSemanticsNodes().isNotEmpty() }

    private fun awaitGone(text: String) =
        compose.waitUntil(15_000) { compose.onAllNodes(shown(text)).fetchSemanticsNodes().isEmpty() }

    // What can be chosen: the hero's title (which follows the focused card) is not.
    private fun choose(text: String, key: Key) {
        compose.moveTo(shown(text) and hasClickAction(), key)
        compose.press(Key.DirectionCenter)
    }

    /** Signs in as demo, picks its first profile and opens [title] from the first home row: down into it, right to the card, OK. */
    private fun openFromHome(title: String): ActivityScenario<MainActivity> {
        val app = compose.signIn()
        compose.awaitText("Tendencias")
        awaitText("Órbita Roja")
        compose.moveTo(hasContentDescription("Órbita Roja"), Key.DirectionDown)
        choose(title, Key.DirectionRight)
        awaitText("Reproducir")
        return app
    }

    private fun back(app: ActivityScenario<MainActivity>) {
        app.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.waitForIdle()
    }

    private fun watchlistOnTheStandIn() = runBlocking {
        GalvevanClient.create(server.baseUrl(), store.load()!!.token).watchlist().map { it.title }
    }

    @Test fun aMovieShowsItsDetailAndRecommendationsAndBackKeepsHomesFocus() {
        openFromHome("Persecución en Lisboa").use { app ->
            awaitText("Títulos similares")
            awaitText("Cielo de Acero")
            back(app)
            awaitGone("Títulos similares")
            // Home has the focus again, on the card it was on (Tendencias' third, not its first).
            compose.waitUntil(5_000) {
                compose.onAllNodes(isFocused() and hasContentDescription("Persecución en Lisboa")).fetchSemanticsNodes().isNotEmpty()
            }
        }
    }

    @Test fun aSeriesShowsTheEpisodesOfTheChosenSeason() {
        openFromHome("Mareas").use {
            compose.moveTo(shown("Comenzar T1·E1"), Key.DirectionDown)
            choose("Temporadas y episodios", Key.DirectionRight)
            awaitText("La red vacía")
            // Left from the episodes to the seasons, down to the second.
            compose.moveTo(shown("Temporada 1"), Key.DirectionLeft)
            choose("Temporada 2", Key.DirectionDown)
            awaitText("Resaca")
            awaitGone("La red vacía")
        }
    }

    @Test fun miListaAddsTheTitleAndRemovesIt() {
        openFromHome("Persecución en Lisboa").use { app ->
            choose("+  Mi lista", Key.DirectionRight)
            awaitText("En Mi lista")
            // The detail shows the change before the server has it (waitForIdle lets the app's request go out).
            compose.waitUntil(5_000) { compose.waitForIdle(); watchlistOnTheStandIn() == listOf("Persecución en Lisboa") }
            back(app)
            compose.moveTo(sideBar, Key.DirectionUp)
            compose.chooseTab("Mi lista")
            // Its card, titled (home's cards are only described; the hero's title is not a button).
            compose.waitUntil(15_000) { compose.onAllNodes(hasText("Persecución en Lisboa") and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
            choose("Persecución en Lisboa", Key.DirectionDown)
            awaitText("En Mi lista")
            choose("+  Mi lista", Key.DirectionRight)
            awaitGone("En Mi lista")
            compose.waitUntil(5_000) { compose.waitForIdle(); watchlistOnTheStandIn().isEmpty() }
            back(app)
            awaitText("Todavía no añadiste títulos a Mi lista.")
        }
    }
}
