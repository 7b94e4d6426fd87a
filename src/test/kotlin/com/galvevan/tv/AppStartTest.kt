/*
 * Checks where MainActivity's start leads, driving the real activity under Robolectric against a
 * BackendServer started before each test. start clears the SessionStore so each test begins signed
 * out, and a test that wants a session saves the server and token itself before launching. stage
 * reads the AuthManager's current stage on the activity. awaitStage polls stage inside the compose
 * rule's waitUntil, so the app keeps running while the test waits.
 */
package com.galvevan.tv

import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.galvevan.tv.data.GalvevanClient
import com.galvevan.tv.data.LoginRequest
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
import unnamed.AuthStage
import unnamed.LoggedInState
import unnamed.LoggedOutState
import unnamed.SplashStage

/** The app's start through MainActivity, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class AppStartTest {
    private lateinit var server: BackendServer
    private val store = SessionStore(ApplicationProvider.getApplicationContext())

    @Before fun start() {
        // Port 0 lets the system pick a free port, and the tests hand server.baseUrl() to the app.
        server = BackendServer.start(0)
        runBlocking { store.clearAll() }
    }

    @After fun stop() = server.stop()

    @get:Rule val compose = createEmptyComposeRule()

    private fun ActivityScenario<MainActivity>.stage(): AuthStage {
        var stage: AuthStage = SplashStage
        // onActivity runs the block before returning, so SplashStage is kept only if the block
        // never assigns.
        onActivity { stage = it.authManager.state.value.stage }
        return stage
    }

    /** Lets the app run until the stage matches, for at most 10 s. */
    private fun ActivityScenario<MainActivity>.awaitStage(matches: (AuthStage) -> Boolean): AuthStage {
        compose.waitUntil(10_000) { matches(stage()) }
        return stage()
    }

    @Test fun withoutSessionTheSplashLeadsToLogin() {
        ActivityScenario.launch(MainActivity::class.java).use { app ->
            app.onActivity { assertEquals(SplashStage, it.authManager.state.value.stage) }
            // With nothing saved, the first stage after the splash must be LoggedOutState, and the
            // login screen shows the default server.
            assertEquals(LoggedOutState, app.awaitStage { it != SplashStage })
            compose.onNodeWithText("Iniciar sesión").assertExists()
            compose.onNodeWithText("Servidor: ${unnamed.AuthManager.DEFAULT_SERVER}").assertExists()
        }
    }

    @Test fun savedSessionSkipsLogin() {
        runBlocking {
            // A real login gives a token the server will accept when the app checks it.
            val token = GalvevanClient.create(server.baseUrl()).login(LoginRequest("demo", "demo1234")).token
            store.saveServer(server.baseUrl())
            store.saveSession(token, "demo")
        }
        ActivityScenario.launch(MainActivity::class.java).use { app ->
            // No cached user: the user comes from the server's auth/me.
            val stage = app.awaitStage { it is LoggedInState }
            assertTrue(stage is LoggedInState)
            assertEquals("demo", (stage as LoggedInState).user.username)
        }
    }
}

