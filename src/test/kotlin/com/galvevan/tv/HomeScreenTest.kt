package com.galvevan.tv

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.isHeading
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.pressKey
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.galvevan.tv.data.GalvevanClient
import com.galvevan.tv.data.HomeCache
import com.galvevan.tv.data.LoginRequest
import com.galvevan.tv.data.SessionStore
import kotlinx.coroutines.runBlocking
import androidx.test.platform.app.InstrumentationRegistry
import com.galvevan.tv.data.ProgressBody
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.BackendServer

/** Inicio through MainActivity against the stand-in backend: hero, rows, and focus moving along a row. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class HomeScreenTest {
    private lateinit var server: BackendServer
    private val store = SessionStore(ApplicationProvider.getApplicationContext())

    @Before fun start() {
        server = BackendServer.start(0)
        runBlocking {
            store.clearAll()
            HomeCache(ApplicationProvider.getApplicationContext()).clear()
            val token = GalvevanClient.create(server.baseUrl()).login(LoginRequest("demo", "demo1234")).token
            store.saveServer(server.baseUrl())
            store.saveSession(token, "demo")
        }
    }

    @After fun stop() = server.stop()

    @get:Rule val compose = createEmptyComposeRule()

    /** A title as the screen shows it: the hero's text or a card's image description. */
    private fun shown(title: String) = hasText(title, substring = true) or hasContentDescription(title)

    private fun waitFor(matcher: SemanticsMatcher, ms: Long = 60_000) =
        compose.waitUntil(ms) { compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }

    @Test fun homeShowsHeroAndRowsAndFocusMovesAlongARow() {
        ActivityScenario.launch(MainActivity::class.java).use {
            // The hero feed's first item and the catalogue's first section with its cards.
            waitFor(hasText("Órbita Roja"))
            waitFor(hasText("Tendencias"))
            waitFor(shown("Persecución en Lisboa"))
            // Down from the bar to the hero, down into the first row (Órbita Roja), then right along
            // it to a card that is not in the hero feed: the hero's title (its heading) shows that card.
            repeat(2) { compose.onRoot().performKeyInput { pressKey(Key.DirectionDown) }; compose.waitForIdle() }
            waitFor(hasContentDescription("Órbita Roja") and isFocused(), 10_000)
            for (title in listOf("Mareas", "Persecución en Lisboa", "La Receta de la Abuela")) {
                compose.onRoot().performKeyInput { pressKey(Key.DirectionRight) }
                waitFor(hasContentDescription(title) and isFocused(), 10_000)
            }
            waitFor(hasText("La Receta de la Abuela") and isHeading(), 10_000)
        }
    }

    /** Whether the card that [card] finds is outlined on the screen: white is drawn along its left edge. */
    private fun outlined(app: ActivityScenario<MainActivity>, card: SemanticsMatcher): Boolean {
        val bounds = compose.onNode(card).fetchSemanticsNode().boundsInWindow
        lateinit var shot: Bitmap
        app.onActivity { a ->
            val root = a.window.decorView
            shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
        }
        return (0..2).map { shot.getPixel(bounds.left.toInt() + it, bounds.center.y.toInt()) }
            .any { pixel -> listOf(Color.red(pixel), Color.green(pixel), Color.blue(pixel)).all { it > 0xF0 } }
    }

    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test fun onlyTheFocusedCardIsOutlined() {
        // A title in Continuar viendo, whose cards are the landscape ones; Tendencias' are posters.
        runBlocking { GalvevanClient.create(server.baseUrl(), store.load()!!.token).saveProgress(1003L, ProgressBody(600.0)) }
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false) // a TV's remote: focus shows
        ActivityScenario.launch(MainActivity::class.java).use { app ->
            val resume = shown("La Receta de la Abuela") and hasClickAction()
            waitFor(resume)
            compose.awaitFocus(sideBar)
            assertFalse(outlined(app, resume))
            repeat(2) { compose.press(Key.DirectionDown) }
            compose.awaitFocus(resume)
            assertTrue(outlined(app, resume))
            compose.press(Key.DirectionDown)
            waitFor(hasContentDescription("Mareas"))
            assertFalse(outlined(app, hasContentDescription("Mareas")))
        }
    }

    @Test fun heroTrailerPlaysAfterAPause() {
        ActivityScenario.launch(MainActivity::class.java).use {
            // The hero's first item (Órbita Roja, 1002) stays shown: after the pause its trailer's
            // token is asked for and the hero's player fetches trailer.ts from the stand-in.
            waitFor(hasText("Órbita Roja") and isHeading())
            compose.waitUntil(30_000) { "1002/trailer.ts" in server.served() }
        }
    }
}
