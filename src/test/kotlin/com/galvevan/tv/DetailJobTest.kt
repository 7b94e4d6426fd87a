package com.galvevan.tv

import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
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
    private fun click(text: String) = compose.onAllNodes(shown(text) and hasClickAction()).onFirst().performClick()

    /** Signs in as demo, picks its first profile and opens [title] from the home rows. */
    private fun openFromHome(title: String): ActivityScenario<MainActivity> {
        val app = compose.signIn()
        awaitText(title)
        // Focus on the card (the D-pad's place, moved there directly), then OK on it by a click.
        compose.onAllNodes(shown(title) and hasClickAction()).onFirst().performSemanticsAction(SemanticsActions.RequestFocus)
        click(title)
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
            // Below the hero: scrolled into view first, as the remote's focus would.
            compose.onAllNodes(shown("Temporadas y episodios")).onFirst().performScrollTo().performClick()
            awaitText("La red vacía")
            click("Temporada 2")
            awaitText("Resaca")
            awaitGone("La red vacía")
        }
    }

    @Test fun miListaAddsTheTitleAndRemovesIt() {
        openFromHome("Persecución en Lisboa").use { app ->
            click("+  Mi lista")
            awaitText("En Mi lista")
            // The detail shows the change before the server has it (waitForIdle lets the app's request go out).
            compose.waitUntil(5_000) { compose.waitForIdle(); watchlistOnTheStandIn() == listOf("Persecución en Lisboa") }
            back(app)
            compose.onAllNodes(hasText("Mi lista", substring = true) and hasClickAction())[0].performClick()  // the side bar's
            compose.waitUntil(15_000) { compose.onAllNodes(shown("Persecución en Lisboa") and hasClickAction()).fetchSemanticsNodes().isNotEmpty() } // its card, not the hero's title
            click("Persecución en Lisboa")
            awaitText("En Mi lista")
            click("+  Mi lista")
            awaitGone("En Mi lista")
            compose.waitUntil(5_000) { compose.waitForIdle(); watchlistOnTheStandIn().isEmpty() }
            back(app)
            awaitText("Todavía no añadiste títulos a Mi lista.")
        }
    }
}
