package com.galvevan.tv

import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.galvevan.tv.data.GalvevanClient
import com.galvevan.tv.data.SessionStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Ignore
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.BackendServer

/**
 * Movie and series detail, Mi lista, through MainActivity against the stand-in backend. They run
 * once DetailScreen is joined at HomeScreenKt's selected item and the Mi lista tab shows MyListScreen.
 */
@Ignore("runs once the lead joins DetailScreen and MyListScreen into HomeScreenKt")
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class DetailJobTest {
    @get:Rule val compose = createEmptyComposeRule()
    private lateinit var server: BackendServer
    private val store = SessionStore(ApplicationProvider.getApplicationContext())

    @Before fun start() {
        server = BackendServer.start(0)
        runBlocking {
            store.clearAll()
            store.saveServer(server.baseUrl())
        }
    }

    @After fun stop() = server.stop()

    private fun awaitText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    private fun awaitGone(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isEmpty() }

    private fun click(text: String) = compose.onAllNodesWithText(text, substring = true).onFirst().performClick()

    /** Signs in as demo, picks its first profile and opens [title] from the home rows. */
    private fun openFromHome(title: String): ActivityScenario<MainActivity> {
        val app = ActivityScenario.launch(MainActivity::class.java)
        awaitText("Iniciar sesión")
        compose.onNodeWithText("Usuario").performTextInput("demo")
        compose.onNodeWithText("Contraseña").performTextInput("demo1234")
        compose.onNodeWithText("Ingresar").performClick()
        awaitText("Demo")
        click("Demo")
        awaitText(title)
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

    @Test fun aMovieShowsItsDetailAndRecommendations() {
        openFromHome("El Último Faro").use {
            awaitText("Títulos similares")
            awaitText("La Casa del Páramo")
        }
    }

    @Test fun aSeriesShowsTheEpisodesOfTheChosenSeason() {
        openFromHome("Mareas").use {
            click("Temporadas y episodios")
            awaitText("La red vacía")
            click("Temporada 2")
            awaitText("Resaca")
            awaitGone("La red vacía")
        }
    }

    @Test fun miListaAddsTheTitleAndRemovesIt() {
        openFromHome("El Último Faro").use { app ->
            click("+  Mi lista")
            awaitText("En Mi lista")
            assertEquals(listOf("El Último Faro"), watchlistOnTheStandIn())
            back(app)
            click("Mi lista")
            awaitText("El Último Faro")
            click("El Último Faro")
            awaitText("En Mi lista")
            click("+  Mi lista")
            awaitGone("En Mi lista")
            assertTrue(watchlistOnTheStandIn().isEmpty())
            back(app)
            awaitText("Todavía no añadiste títulos a Mi lista.")
        }
    }
}
