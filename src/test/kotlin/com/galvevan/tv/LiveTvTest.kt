package com.galvevan.tv

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.galvevan.tv.data.LiveTvPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** TV en vivo through MainActivity against the stand-in backend: sign in, pick Demo, TV en vivo in the side bar. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class LiveTvTest {
    @get:Rule val compose = createEmptyComposeRule()
    @get:Rule val standIn = StandIn()
    private val server get() = standIn.server
    private val context get() = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val prefs get() = LiveTvPrefs(context)


    private fun has(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    private fun awaitText(text: String) = compose.waitUntil(15_000) { has(text) }
    private val liveTab = hasText("TV en vivo", substring = true) and hasClickAction()

    /** Starts the app, signs in as demo and picks [profile] unless a session is saved, and chooses TV en vivo with the remote. */
    private fun openLiveTv(profile: String = "Demo"): ActivityScenario<MainActivity> {
        val app = ActivityScenario.launch(MainActivity::class.java)
        compose.waitUntil(15_000) { has("Iniciar sesión") || compose.onAllNodes(liveTab).fetchSemanticsNodes().isNotEmpty() }
        if (has("Iniciar sesión")) compose.logIn(profile = profile)
        compose.chooseTab("TV en vivo")
        return app
    }

    private fun key(k: Key) = compose.press(k)

    /** LEFT in the live screen, once the side bar has given it the focus, until [text] shows. */
    private fun left(text: String) {
        compose.awaitFocus(!sideBar)
        key(Key.DirectionLeft)
        awaitText(text)
    }

    /** In the player, LEFT opens the channel list and LEFT again the categories. */
    private fun openCategories() {
        left("marca / quita favorito")
        left("Categorías")
    }

    @Test fun watchesTheFirstChannelAndBackReturnsHome() {
        openLiveTv().use {
            awaitText("Galvevan 24h")
            awaitText("AHORA")
            assertTrue(listOf("Telediario", "El Tiempo", "Mesa de Análisis", "Informe Semanal").any(::has))
            assertEquals(101L, prefs.lastChannel()?.id)
            key(Key.Back)
            compose.waitUntil(10_000) { !has("Galvevan 24h") && compose.onAllNodes(liveTab).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test fun drawerPlaysAChannelOfAnotherCategory() {
        openLiveTv().use {
            awaitText("Galvevan 24h")
            openCategories()
            compose.moveTo(hasText("Deportes", substring = true), Key.DirectionDown)
            key(Key.DirectionCenter)
            awaitText("Deporte Total")
            compose.moveTo(hasText("Deporte Total", substring = true), Key.DirectionDown)
            key(Key.DirectionCenter)
            compose.waitUntil(10_000) { prefs.lastChannel()?.id == 201L }
        }
    }

    // HomeScreenKt's user is AuthManager's GuestState user (the sign-in's, Demo): picking Peques does not
    // hand its user (the select answer's, isKids true) to AuthManager, so isKids stays false. Profiles' area.
    @Test fun kidsProfileDoesNotSeeTheAdultCategory() {
        openLiveTv("Peques").use {
            awaitText("Galvevan 24h")
            openCategories()
            compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("Cine", substring = true))
            assertTrue(!has("Adultos"))
        }
    }

    @Test fun favouriteSurvivesARestart() {
        openLiveTv().use {
            awaitText("Galvevan 24h")
            // In the channel list RIGHT marks the focused (playing) channel.
            left("marca / quita favorito")
            key(Key.DirectionRight)
            compose.waitUntil(5_000) { prefs.favorites().any { it.id == 101L } }
        }
        openLiveTv().use {
            awaitText("Galvevan 24h")
            openCategories()
            awaitText("Favoritos")
            assertTrue(prefs.favorites().any { it.id == 101L })
        }
    }

    @Test fun aChannelThatFailsShowsItsErrorAndItsRetryPlaysItOnceBack() {
        server.failStream(101, true)
        openLiveTv().use {
            // The reloads back off (1 s, 2 s, ...); from the third, the signal-lost message.
            compose.waitUntil(30_000) { has("Señal perdida, reintentando…") }
            // Holding OK reloads at once: the count starts again, and the message goes with it.
            compose.awaitFocus(!sideBar)
            compose.onRoot().performKeyInput { keyDown(Key.DirectionCenter); advanceEventTime(1_000); keyUp(Key.DirectionCenter) }
            compose.waitUntil(2_000) { !has("Señal perdida") }
            compose.waitUntil(30_000) { has("Señal perdida, reintentando…") }
            // Once the stand-in serves it again, the next reload plays it with no key.
            server.failStream(101, false)
            compose.waitUntil(15_000) { "live/101" in server.served() && !has("Señal perdida") }
        }
    }

    @Test fun searchFindsAChannelByPartOfItsName() {
        openLiveTv().use {
            awaitText("Galvevan 24h")
            left("marca / quita favorito")
            // Up from the first channel to the search field.
            compose.moveTo(hasSetTextAction(), Key.DirectionUp)
            compose.onNode(hasSetTextAction()).performTextInput("econ")
            awaitText("Resultados")
            awaitText("Economía Hoy")
            compose.onNode(hasSetTextAction()).performTextReplacement("zzz")
            awaitText("Sin resultados")
        }
    }
}
