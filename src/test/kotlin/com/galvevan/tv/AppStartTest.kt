package com.galvevan.tv

import android.os.Looper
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.BackendServer
import unnamed.AuthStage
import unnamed.LoggedInState
import unnamed.LoggedOutState
import unnamed.SplashStage
import java.time.Duration

/** The app's start through MainActivity, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private lateinit var server: BackendServer
    private val store = SessionStore(ApplicationProvider.getApplicationContext())

    @Before fun start() {
        server = BackendServer.start(0)
        runBlocking { store.clearAll() }
    }

    @After fun stop() = server.stop()

    /** Runs the main looper until the stage matches, for at most 10 s. */
    private fun ActivityScenario<MainActivity>.awaitStage(matches: (AuthStage) -> Boolean): AuthStage {
        var stage: AuthStage = SplashStage
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            onActivity { stage = it.authManager.state.value.stage }
            if (matches(stage)) return stage
            Thread.sleep(20)
        }
        return stage
    }

    @Test fun withoutSessionTheSplashLeadsToLogin() {
        ActivityScenario.launch(MainActivity::class.java).use { app ->
            app.onActivity { assertEquals(SplashStage, it.authManager.state.value.stage) }
            assertEquals(LoggedOutState, app.awaitStage { it != SplashStage })
            app.onActivity { assertEquals(unnamed.AuthManager.DEFAULT_SERVER, it.authManager.state.value.serverUrl) }
        }
    }

    @Test fun savedSessionSkipsLogin() {
        runBlocking {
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

