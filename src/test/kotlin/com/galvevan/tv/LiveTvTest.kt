package com.galvevan.tv

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.hasImeAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.pressKey
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.galvevan.tv.data.LiveTvPrefs
import org.junit.After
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
    private val store get() = standIn.store
    private val prefs get() = LiveTvPrefs(context)


    private fun has(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    private fun awaitText(text: String) = compose.waitUntil(15_000) { has(text) }
    private val liveTab = hasText("TV en vivo", substring = true) and hasClickAction()

    /** Starts the app, signs in as demo and picks [profile] unless a session is saved, and chooses TV en vivo. */
    private fun openLiveTv(profile: String = "Demo"): ActivityScenario<MainActivity> {
        val app = ActivityScenario.launch(MainActivity::class.java)
        val home = { compose.onAllNodes(liveTab).fetchSemanticsNodes().isNotEmpty() }
        compose.waitUntil(15_000) { has("Iniciar sesión") || has(profile) || home() }
        if (has("Iniciar sesión")) {
            compose.onNodeWithText("Usuario").performTextInput("demo")
            compose.onNodeWithText("Contraseña").performTextInput("demo1234")
            compose.onNodeWithText("Ingresar").performClick()
            awaitText(profile)
        }
        if (!home()) compose.onNodeWithText(profile).performClick()
        compose.waitUntil(15_000) { compose.onAllNodes(liveTab).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(liveTab)[0].performClick()
        return app
    }

    private fun key(k: Key) {
        compose.waitForIdle()
        compose.onRoot().performKeyInput { pressKey(k) }
    }

    /**
     * LEFT pressed until [text] shows (the player takes focus only once it plays, so an early press
     * is lost); the screen settles after each press, so that a press that did land is not repeated.
     */
    private fun leftUntil(text: String) = compose.waitUntil(20_000) {
        // A restarted activity can leave the focus in the side bar, away from TV en vivo: choose it again, as a person would.
        if (compose.onAllNodes(isFocused() and sideBarEntry).fetchSemanticsNodes().isNotEmpty()) compose.onAllNodes(liveTab)[0].performClick()
        else if (!has(text)) key(Key.DirectionLeft)
        compose.waitForIdle()
        has(text)
    }
    private val sideBarEntry = (listOf("Buscar", "Inicio", "Películas", "Series", "Explorar", "TV en vivo").map { hasText(" $it", substring = true) } +
        listOf("Salir", "Mi lista", "Mi perfil").map { hasText(it) }).reduce { a, b -> a or b }

    /** In the player, LEFT opens the channel list and LEFT again the categories. */
    private fun openCategories() = try {
        leftUntil("Categorías")
    } catch (e: androidx.compose.ui.test.ComposeTimeoutException) {
        // Seen only in the full suite on a loaded machine: say where the keys went and what showed.
        throw AssertionError("Categorías did not show; focused: ${nodes(isFocused())}; shown: ${nodes(hasText("", substring = true))}", e)
    }
    private fun nodes(m: SemanticsMatcher) = compose.onAllNodes(m).fetchSemanticsNodes().map { it.config.toString() }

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
            compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("Adultos", substring = true))
            compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("Deportes", substring = true))
            compose.onNodeWithText("Deportes", substring = true).performClick()
            awaitText("Deporte Total")
            compose.onNodeWithText("Deporte Total").performClick()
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
            leftUntil("marca / quita favorito")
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
            key(Key.DirectionLeft)
            awaitText("marca / quita favorito")
            compose.onNode(hasImeAction(ImeAction.Default)).performClick()
            compose.waitUntil(5_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasSetTextAction()).performTextInput("econ")
            awaitText("Resultados")
            awaitText("Economía Hoy")
            compose.onNode(hasSetTextAction()).performTextReplacement("zzz")
            awaitText("Sin resultados")
        }
    }
}
