package com.galvevan.tv

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.galvevan.tv.data.GalvevanClient
import com.galvevan.tv.data.LoginRequest
import com.galvevan.tv.data.SessionStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.BackendServer

/** Searching on the Buscar tab of MainActivity, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class SearchTest {
    @get:Rule val compose = createEmptyComposeRule()
    private lateinit var server: BackendServer
    private val store = SessionStore(ApplicationProvider.getApplicationContext())

    @Before fun signIn() {
        server = BackendServer.start(0)
        runBlocking {
            store.clearAll()
            val token = GalvevanClient.create(server.baseUrl()).login(LoginRequest("demo", "demo1234")).token
            store.saveServer(server.baseUrl())
            store.saveSession(token, "demo")
        }
    }

    @After fun stop() = server.stop()

    private fun awaitText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private val field get() = compose.onNode(hasSetTextAction())

    @Test fun typingPartOfATitleShowsItAndAWordWithoutMatchShowsTheMessage() {
        ActivityScenario.launch(MainActivity::class.java).use {
            awaitText("Demo")
            compose.onNodeWithText("Demo").performClick()
            awaitText("Buscar")
            compose.onAllNodesWithText("Buscar").onFirst().performClick()
            awaitText("Empezá explorando")

            // The field takes text once it has focus.
            compose.onNodeWithText("Escribí un título, género o actor…").performClick()
            field.performTextInput("órbi")
            awaitText("Órbita Roja")
            compose.onNodeWithText("Mareas").assertDoesNotExist()
            compose.onNodeWithText("El Último Faro").assertDoesNotExist()

            field.performTextClearance()
            field.performTextInput("zzzz")
            awaitText("Sin resultados para «zzzz»")

            compose.onNodeWithText("✕ Limpiar").performClick()
            awaitText("Empezá explorando")
            compose.onNodeWithText("Órbita Roja").assertDoesNotExist()
        }
    }
}
