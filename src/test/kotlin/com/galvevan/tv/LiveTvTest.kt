package com.galvevan.tv

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsNodeInteractionsProvider
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.hasImeAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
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
import com.galvevan.tv.data.SessionStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.BackendServer
import unnamed.GuestState

/** TV en vivo through MainActivity against the stand-in backend (shown by AppRoot's stop-gap for a signed-in session). */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class LiveTvTest {
    @get:Rule val compose = createEmptyComposeRule()
    private lateinit var server: BackendServer
    private val context get() = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val store get() = SessionStore(context)

    @Before fun start() {
        server = BackendServer.start(0)
        runBlocking {
            store.clearAll()
            store.saveServer(server.baseUrl())
        }
    }

    @After fun stop() = server.stop()

    private fun has(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    private fun awaitText(text: String) = compose.waitUntil(15_000) { has(text) }

    /** Signs in as demo; the signed-in session opens TV en vivo. */
    private fun openLiveTv(): ActivityScenario<MainActivity> {
        val app = ActivityScenario.launch(MainActivity::class.java)
        scenario = app
        awaitText("Iniciar sesión")
        compose.onNodeWithText("Usuario").performTextInput("demo")
        compose.onNodeWithText("Contraseña").performTextInput("demo1234")
        compose.onNodeWithText("Ingresar").performClick()
        compose.waitUntil(10_000) { var s: Any? = null; app.onActivity { s = it.authManager.state.value.stage }; s is GuestState }
        return app
    }

    /** The live TV choices of the app under test (read through its activity's application). */
    private lateinit var scenario: ActivityScenario<MainActivity>
    private fun prefs(): LiveTvPrefs { var p: LiveTvPrefs? = null; scenario.onActivity { p = LiveTvPrefs(it.application) }; return p!! }

    private fun key(k: Key) {
        compose.waitForIdle()
        compose.onRoot().performKeyInput { pressKey(k) }
    }

    /**
     * The four jobs in one session (a second test in the same JVM sees the first one's player, see
     * the note): watch the first channel, pick another category and channel, make it a
     * favourite, search a channel by part of its name, and find the favourite after a restart.
     */
    @Test fun watchBrowseFavouriteSearchAndRestart() {
        openLiveTv().use {
            // Watch: the first channel, its name and what is on now.
            awaitText("Galvevan 24h")
            awaitText("AHORA")
            assertTrue(listOf("Telediario", "El Tiempo", "Mesa de Análisis", "Informe Semanal").any(::has))
            assertEquals(101L, prefs().lastChannel()?.id)

            // Browse: LEFT opens the channels, LEFT again the categories; a category, then a channel.
            key(Key.DirectionLeft)
            awaitText("marca / quita favorito")
            key(Key.DirectionLeft)
            awaitText("Categorías")
            compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("Deportes", substring = true))
            compose.onNodeWithText("Deportes", substring = true).performClick()
            awaitText("Deporte Total")
            compose.onNodeWithText("Deporte Total").performClick()
            compose.waitUntil(10_000) { prefs().lastChannel()?.id == 201L }

            // Favourite: in the channel list RIGHT marks the focused (playing) channel.
            key(Key.DirectionLeft)
            awaitText("marca / quita favorito")
            key(Key.DirectionRight)
            compose.waitUntil(5_000) { prefs().favorites().any { it.id == 201L } }

            // Search: by part of a name, and one with no match.
            compose.onNode(hasImeAction(ImeAction.Default)).performClick()
            compose.waitUntil(5_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasSetTextAction()).performTextInput("econ")
            awaitText("Resultados")
            awaitText("Economía Hoy")
            compose.onNode(hasSetTextAction()).performTextReplacement("zzz")
            awaitText("Sin resultados")
        }
        // Restart: the favourite is still there.
        scenario = ActivityScenario.launch(MainActivity::class.java)
        scenario.use {
            compose.waitUntil(20_000) {
                if (!has("Categorías")) compose.onRoot().performKeyInput { pressKey(Key.DirectionLeft) }
                has("Categorías")
            }
            awaitText("Favoritos")
            assertTrue(prefs().favorites().any { it.id == 201L })
        }
    }
}
