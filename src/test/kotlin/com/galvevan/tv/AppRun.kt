package com.galvevan.tv

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.galvevan.tv.data.SessionStore
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import stubserver.BackendServer
import java.io.File
import java.time.Duration

/**
 * Starts the app as a person would see it (README: mvn -q test -Dtest=AppRun): the stand-in
 * backend on this machine, its address as the app's server setting, MainActivity for
 * -Dapp.seconds (default 3), signed in as -Dapp.account=user:password (or -Dapp.user, -Dapp.password)
 * with -Dapp.profile (default: the first) if given, -Dapp.play=<title> opening that title from home
 * and playing it (its Reproducir; -Dapp.seconds defaults to 0 there, while the controls show), then
 * target/app-screen.png and target/app.log. Not a test: its name
 * keeps it out of the suite.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class AppRun {
    @get:Rule val compose = createEmptyComposeRule()

    @Test fun run() {
        val server = BackendServer.start(0)
        runBlocking { SessionStore(ApplicationProvider.getApplicationContext()).saveServer(server.baseUrl()) }
        val log = StringBuilder()
        ActivityScenario.launch(MainActivity::class.java).use { app ->
            // -Dapp.account=user:password (or -Dapp.user and -Dapp.password) signs in on the login
            // screen, then picks -Dapp.profile=<name> or, by default, the first profile.
            (System.getProperty("app.account")?.split(":", limit = 2) ?: System.getProperty("app.user")?.let { listOf(it, System.getProperty("app.password") ?: "") })?.let { (user, password) ->
                compose.waitUntil(60_000) { compose.onAllNodesWithText("Ingresar").fetchSemanticsNodes().isNotEmpty() }
                compose.onNodeWithText("Usuario").performTextInput(user)
                compose.onNodeWithText("Contraseña").performTextInput(password)
                compose.onNodeWithText("Ingresar").performClick()
                compose.waitUntil(60_000) { compose.onAllNodesWithText("¿Quién está viendo?").fetchSemanticsNodes().isNotEmpty() }
                System.getProperty("app.profile")?.let { compose.onNodeWithText(it).performClick() }
                    ?: compose.run { // the leftmost card under the title
                        waitUntil(60_000) { onAllNodesWithText("Agregar perfil").fetchSemanticsNodes().isNotEmpty() }
                        val top = onNodeWithText("¿Quién está viendo?").fetchSemanticsNode().boundsInRoot.bottom
                        val first = onAllNodes(hasClickAction()).fetchSemanticsNodes().filter { it.boundsInRoot.top > top }.minBy { it.boundsInRoot.left }
                        onNode(SemanticsMatcher("first profile") { it.id == first.id }).performClick()
                    }
            }
            // -Dapp.play=<title>: that title's card (or hero) at home, then its detail's Reproducir, to the player.
            System.getProperty("app.play")?.let { title ->
                val shown = { text: String -> hasText(text, substring = true) or hasContentDescription(text) }
                val await = { text: String -> compose.waitUntil(60_000) { compose.onAllNodes(shown(text)).fetchSemanticsNodes().isNotEmpty() } }
                await(title)
                compose.onAllNodes(shown(title) and hasClickAction()).onFirst().performSemanticsAction(SemanticsActions.RequestFocus)
                compose.onAllNodes(shown(title) and hasClickAction()).onFirst().performClick()
                await("Reproducir")
                compose.onAllNodes(shown("Reproducir") and hasClickAction()).onFirst().performClick()
                await("Reproduciendo")
            }
            val end = System.currentTimeMillis() + 1000L * (System.getProperty("app.seconds") ?: if (System.getProperty("app.play") != null) "0" else "3").toLong() // the player's controls hide after 5 s
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                compose.mainClock.advanceTimeBy(100) // the test rule's clock drives the frames
                Thread.sleep(20)
            }
            app.onActivity { activity ->
                val root = activity.window.decorView
                val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                root.draw(Canvas(bitmap))
                File("target/app-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
        }
        ShadowLog.getLogs().forEach { log.append("${it.type} ${it.tag}: ${it.msg}\n") }
        File("target/app.log").writeText(log.toString())
        server.stop()
    }
}
