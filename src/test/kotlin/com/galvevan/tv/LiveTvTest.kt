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

    /** The player has started its channel (the info card itself hides after a few seconds of the test's clock). */
    private fun awaitPlaying() = compose.waitUntil(15_000) { prefs().lastChannel() != null }

    /** The live TV choices of the app under test (read through its activity's application). */
    private lateinit var scenario: ActivityScenario<MainActivity>
    private fun prefs(): LiveTvPrefs { var p: LiveTvPrefs? = null; scenario.onActivity { p = LiveTvPrefs(it.application) }; return p!! }

    private fun key(k: Key) {
        compose.waitForIdle()
        compose.onRoot().performKeyInput { pressKey(k) }
    }

    @Test fun opensOnTheFirstChannelWithItsNameAndWhatIsOnNow() {
        openLiveTv().use {
            awaitText("Galvevan 24h")
            awaitText("AHORA")
            assertTrue(listOf("Telediario", "El Tiempo", "Mesa de Análisis", "Informe Semanal").any(::has))
            assertEquals(101L, prefs().lastChannel()?.id)
        }
    }

    @Test fun drawerPicksAnotherCategoryAndChannelWhichPlays() {
        openLiveTv().use {
            awaitText("Galvevan 24h")
            key(Key.DirectionLeft)
            awaitText("Canales")
            key(Key.DirectionLeft)
            awaitText("Categorías")
            compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("Deportes", substring = true))
            compose.onNodeWithText("Deportes", substring = true).performClick()
            awaitText("Deporte Total")
            compose.onNodeWithText("Deporte Total").performClick()
            awaitText("AHORA")
            assertTrue(has("Deporte Total"))
            assertEquals(201L, prefs().lastChannel()?.id)
        }
    }

    @Test fun favouriteSurvivesARestart() {
        openLiveTv().use {
            awaitPlaying()
            key(Key.DirectionLeft)
            awaitText("marca / quita favorito")
            compose.waitForIdle()
            key(Key.DirectionRight)
            compose.waitUntil(5_000) { prefs().favorites().any { it.id == 101L } }
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            // LEFT until the category panel shows (the screen ignores it while it starts).
            compose.waitUntil(20_000) {
                if (!has("Categorías")) compose.onRoot().performKeyInput { pressKey(Key.DirectionLeft) }
                has("Categorías")
            }
            awaitText("Favoritos")
        }
    }

    @Test fun searchFindsAChannelByPartOfItsName() {
        openLiveTv().use {
            awaitPlaying()
            key(Key.DirectionLeft)
            awaitText("Buscar canal")
            compose.onNode(hasImeAction(ImeAction.Default)).performClick()
            compose.waitUntil(5_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasSetTextAction()).performTextInput("deport")
            awaitText("Resultados")
            awaitText("Deporte Total")
            compose.waitUntil(5_000) { !has("Economía Hoy") }
            compose.onNode(hasSetTextAction()).performTextReplacement("zzz")
            awaitText("Sin resultados")
        }
    }
}
