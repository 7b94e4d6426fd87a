package com.galvevan.tv

import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.AuthStage
import unnamed.GuestState
import unnamed.LoggedOutState

/** Signing in on the login screen of MainActivity, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class SignInTest {
    @get:Rule val compose = createEmptyComposeRule()
    @get:Rule val standIn = StandIn()
    private val server get() = standIn.server
    private val store get() = standIn.store

    /**
     * Reads the stage on the activity's thread; the LoggedOutState default stays only if the block
     * never runs.
     */
    private fun ActivityScenario<MainActivity>.stage(): AuthStage {
        var stage: AuthStage = LoggedOutState
        onActivity { stage = it.authManager.state.value.stage }
        return stage
    }

    /**
     * Fails with a timeout if no node shows the text within 10 s.
     */
    private fun awaitText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** Opens the app on its login screen, types the account and signs in with the keyboard's Done (the same sign-in as Ingresar). */
    private fun signInWith(username: String, password: String): ActivityScenario<MainActivity> {
        val app = ActivityScenario.launch(MainActivity::class.java)
        awaitText("Iniciar sesión")
        compose.typeAccount(username, password)
        return app
    }

    @Test fun goodAccountReachesTheProfilePickerAndStoresTheSession() {
        signInWith("demo", "demo1234").use { app ->
            compose.waitUntil(10_000) { app.stage() is GuestState }
            assertEquals("demo", (app.stage() as GuestState).user.username)
            val session = runBlocking { store.load() }
            assertEquals(server.baseUrl(), session?.serverUrl)
            assertEquals("demo", session?.username)
            assertEquals("demo", runBlocking { store.cachedUser() }?.username)
        }
    }

    @Test fun wrongPasswordShowsTheErrorAndStaysOnLogin() {
        signInWith("demo", "nope").use { app ->
            awaitText("Usuario o contraseña incorrectos")
            assertEquals(LoggedOutState, app.stage())
            assertNull(runBlocking { store.load() })
        }
    }

    @Test fun unreachableServerShowsItsMessage() {
        // Binding port 0 takes a free port, and closing the socket leaves nothing listening there,
        // so the connection is refused.
        val closedPort = java.net.ServerSocket(0).use { it.localPort }
        runBlocking { store.saveServer("http://127.0.0.1:$closedPort/") }
        signInWith("demo", "demo1234").use { app ->
            awaitText("No se pudo conectar con el servidor")
            assertEquals(LoggedOutState, app.stage())
        }
    }
}
