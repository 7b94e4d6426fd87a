package com.galvevan.tv

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.galvevan.tv.data.GalvevanClient
import com.galvevan.tv.data.HomeCache
import com.galvevan.tv.data.HomeSection
import com.galvevan.tv.data.LoginRequest
import com.galvevan.tv.data.MediaItem
import com.galvevan.tv.data.ProgressBody
import com.galvevan.tv.data.SessionStore
import com.galvevan.tv.data.User
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.BackendServer
import java.net.ServerSocket

/** Inicio's rules through MainActivity: cache first, error and retry, continue watching. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class HomeRulesTest {
    /**
     * An empty rule: each test launches MainActivity itself through ActivityScenario, and the rule
     * reads whatever compose content that activity shows.
     */
    @get:Rule val compose = createEmptyComposeRule()
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val store = SessionStore(context)

    /** A saved session on [url] (the user cached, so the start needs no server), no cached home. */
    private fun session(url: String, token: String = "t") = runBlocking {
        // Clearing first keeps an earlier test's server, session or cached home from leaking into
        // this one.
        store.clearAll()
        store.saveServer(url)
        store.saveSession(token, "demo")
        store.saveCachedUser(User(1, "demo"))
        HomeCache(context).clear()
    }

    /**
     * Polls for up to 60 s for any node whose text contains text. On timeout it prints every
     * node's text or content description and rethrows, so the test still fails.
     */
    private fun waitFor(text: String) = try { compose.waitUntil(60_000) {
        compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    } } catch (e: Throwable) {
        // The second argument, true, lists unmerged nodes, so texts inside merged cards are
        // printed too.
        println("TEXTS: " + compose.onAllNodes(androidx.compose.ui.test.SemanticsMatcher("all") { true }, true).fetchSemanticsNodes().mapNotNull { it.config.getOrNull(SemanticsProperties.Text) ?: it.config.getOrNull(SemanticsProperties.ContentDescription) })
        throw e
    }

    @Test fun cachedHomeShowsWhileTheServerHasNotAnswered() {
        // use closes the socket only after the activity scenario ends, so the port stays silent
        // for the whole launch.
        ServerSocket(0).use { silent -> // accepts connections, never answers
            session("http://127.0.0.1:${silent.localPort}/")
            val cached = MediaItem(id = 1003, title = "La Receta de la Abuela")
            // Saved after session() cleared the cache, so this one section titled Guardado is the
            // only content the screen can show while the request hangs.
            runBlocking { HomeCache(context).save(HomeCache.Cached(listOf(HomeSection("cached", "Guardado", listOf(cached))), cached, emptyList(), listOf(cached))) }
            ActivityScenario.launch(MainActivity::class.java).use {
                waitFor("Guardado")
                waitFor("La Receta de la Abuela")
            }
        }
    }

    @Test fun errorThenRetryOnceTheServerIsBack() {
        val port = ServerSocket(0).use { it.localPort }
        session("http://127.0.0.1:$port/")
        ActivityScenario.launch(MainActivity::class.java).use {
            waitFor("No se pudo cargar el catálogo")
            val server = BackendServer.start(port)
            try {
                // The stand-in keeps logins in memory: the account signs in again on the new one.
                val token = runBlocking { GalvevanClient.create(server.baseUrl()).login(LoginRequest("demo", "demo1234")).token }
                runBlocking { store.saveServer(server.baseUrl()); store.saveSession(token, "demo") }
                compose.moveTo(hasText("Reintentar"), Key.DirectionDown)
                compose.press(Key.DirectionCenter)
                waitFor("Tendencias")
                waitFor("Órbita Roja")
            } finally { server.stop() }
        }
    }

    @Test fun continueWatchingLeadsWithTheLastWatchedAndShowsProgress() {
        val server = BackendServer.start(0)
        try {
            val token = runBlocking {
                GalvevanClient.create(server.baseUrl()).login(LoginRequest("demo", "demo1234")).token.also { t ->
                    val api = GalvevanClient.create(server.baseUrl(), t)
                    // 1004 is saved first and 1001 last, so 1001 (El Último Faro) is the last
                    // watched and should lead the row.
                    api.saveProgress(1004, ProgressBody(600.0))
                    api.saveProgress(1001, ProgressBody(1200.0))
                }
            }
            // The session is written after the progress saves, with the token that made them.
            session(server.baseUrl(), token)
            ActivityScenario.launch(MainActivity::class.java).use {
                waitFor("Continuar viendo")
                // A title can appear in more than one row, so the topmost node is taken for each.
                // Equal tops then mean both are in the same row.
                val row = listOf("El Último Faro", "La Casa del Páramo").map { title ->
                    compose.onAllNodes(hasText(title)).fetchSemanticsNodes().minBy { it.boundsInRoot.top }.boundsInRoot
                }
                assertEquals(row[0].top, row[1].top)
                assertTrue("last watched first", row[0].left < row[1].left)
                val bars = compose.onAllNodes(androidx.compose.ui.test.SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo))
                    .fetchSemanticsNodes().map { it.config[SemanticsProperties.ProgressBarRangeInfo].current }
                // Each bar's current value must lie strictly between 0 and 1, because both saved
                // positions are partway through.
                assertTrue("progress bars $bars", bars.size >= 2 && bars.all { it > 0f && it < 1f })
            }
        } finally { server.stop() }
    }
}
