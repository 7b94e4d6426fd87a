/*
 * Drives MainActivity under Robolectric on a TV-sized screen through the profile picker that
 * follows sign-in, against a BackendServer started fresh for each test. Before each test the
 * stored session and home cache are wiped and the server's address is saved, so every launch
 * begins at the login screen. Tests sign in through the UI, then check progress by reading the
 * auth manager's stage on the activity and, where it matters, by asking the server which profile
 * the stored session has active. One test puts a MockWebServer between the app and the backend so
 * that the first profile load fails.
 */
package com.galvevan.tv

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isHeading
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.galvevan.tv.data.GalvevanClient
import com.galvevan.tv.data.HomeCache
import com.galvevan.tv.data.SessionStore
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.BackendServer
import unnamed.AuthStage
import unnamed.GuestState
import unnamed.LoggedInState
import unnamed.LoggedOutState

/** The profile picker after signing in on MainActivity, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class ProfilesTest {
    /**
     * An empty rule launches no activity; each test starts MainActivity itself through
     * ActivityScenario, and the rule only finds and drives the Compose content that activity
     * shows.
     */
    @get:Rule val compose = createEmptyComposeRule()
    private lateinit var server: BackendServer
    private val store = SessionStore(ApplicationProvider.getApplicationContext())

    @Before fun start() {
        // Port 0 lets the system pick a free port, so the address is only known from baseUrl
        // afterwards.
        server = BackendServer.start(0)
        useServer(server.baseUrl())
    }

    @After fun stop() = server.stop()

    /**
     * Clearing the session and the home cache before saving the URL means no token or cached data
     * from an earlier test leaks into this one; the proxy test calls this again to point the app
     * at the proxy instead.
     */
    private fun useServer(url: String) = runBlocking {
        store.clearAll()
        HomeCache(ApplicationProvider.getApplicationContext()).clear()
        store.saveServer(url)
    }

    /**
     * onActivity runs the block on the main thread, where the auth state is read; the
     * LoggedOutState default only stands until the block assigns the real stage.
     */
    private fun ActivityScenario<MainActivity>.stage(): AuthStage {
        var stage: AuthStage = LoggedOutState
        onActivity { stage = it.authManager.state.value.stage }
        return stage
    }

    /**
     * Polls for up to 10 s until at least one node has exactly this text; waitUntil throws if the
     * time runs out, which fails the test.
     */
    private fun awaitText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** Opens the app, signs in and waits for the picker. */
    private fun signIn(username: String, password: String): ActivityScenario<MainActivity> {
        val app = ActivityScenario.launch(MainActivity::class.java)
        awaitText("Iniciar sesión")
        compose.typeAccount(username, password)
        // GuestState is the stage the tests see after the account is accepted but before a profile
        // is chosen; choosing one moves it to LoggedInState.
        compose.waitUntil(10_000) { app.stage() is GuestState }
        return app
    }

    /** The profile that the stored session has selected on the server. */
    private fun activeProfileOnServer(): Long = runBlocking {
        // The !! fails the test if no session was saved, so this is only meaningful after a
        // successful sign-in.
        val session = store.load()!!
        // Asks the server directly with the stored token, so the check does not depend on what the
        // UI shows.
        GalvevanClient.create(session.serverUrl, session.token).profiles().activeProfileId
    }

    @Test fun demoPicksItsSecondProfileAndGoesOn() {
        signIn("demo", "demo1234").use { app ->
            awaitText("¿Quién está viendo?")
            compose.moveTo(hasText("Peques"))
            compose.press(Key.DirectionCenter)
            compose.waitUntil(10_000) { app.stage() is LoggedInState }
            // Choosing Peques must have selected profile 12 on the server, not just changed the
            // screen.
            assertEquals(12L, activeProfileOnServer())
        }
    }

    @Test fun familiaWrongPinStaysThenTheRightOneGoesOn() {
        signIn("familia", "familia1234").use { app ->
            awaitText("Familia")
            compose.moveTo(hasText("Familia"))
            compose.press(Key.DirectionCenter)
            compose.awaitFocus(hasText("PIN"))
            compose.onNodeWithText("PIN").performTextInput("0000")
            compose.onNodeWithText("Entrar").performClick() // below the field, which keeps the test's D-pad keys (not from a D-pad) in Robolectric
            awaitText("PIN incorrecto")
            // After a wrong PIN the stage must still be GuestState, meaning the picker kept the
            // user out.
            assertTrue(app.stage() is GuestState)
            // performTextInput adds to the text already in the field, so the wrong PIN is cleared
            // first; otherwise the field would hold 00001234.
            compose.onNodeWithText("PIN").performTextClearance()
            compose.onNodeWithText("PIN").performTextInput("1234")
            compose.onNodeWithText("Entrar").performClick()
            compose.waitUntil(10_000) { app.stage() is LoggedInState }
            // The right PIN must leave profile 21 active on the server.
            assertEquals(21L, activeProfileOnServer())
        }
    }

    @Test fun createdProfileJoinsTheList() {
        signIn("demo", "demo1234").use {
            awaitText("Agregar perfil")
            compose.moveTo(hasText("Agregar perfil"))
            compose.press(Key.DirectionCenter)
            compose.awaitFocus(hasText("Nombre"))
            compose.onNodeWithText("Nombre").performTextInput("Abuela")
            compose.onNodeWithText("Crear").performClick() // below the field, which keeps the test's D-pad keys (not from a D-pad) in Robolectric
            // Awaiting the new name alone could pass on the form's own text, so the next line also
            // checks that an existing profile is still listed.
            awaitText("Abuela")
            compose.onNodeWithText("Peques").assertExists()
        }
    }

    /** Chooses [profile] in the picker, waits for home and opens Perfil from the side bar. */
    private fun ActivityScenario<MainActivity>.perfilAs(profile: String) {
        awaitText(profile)
        compose.moveTo(hasText(profile))
        compose.press(Key.DirectionCenter)
        // Home must be reached before the side bar is used, so this waits on the stage rather than
        // on any text.
        compose.waitUntil(10_000) { stage() is LoggedInState }
        compose.chooseTab("Mi perfil")
        // Cambiar perfil is the text that shows Mi perfil has opened.
        awaitText("Cambiar perfil")
    }

    /** Perfil's Cerrar sesión forgets the session and shows login, also after a restart. */
    @Test fun logoutShowsLoginAndForgetsTheSession() {
        signIn("demo", "demo1234").use { app ->
            app.perfilAs("Demo")
            compose.moveTo(hasText("Cerrar sesión"), Key.DirectionDown)
            compose.press(Key.DirectionCenter)
            awaitText("Iniciar sesión")
            assertEquals(LoggedOutState, app.stage())
            // Both the stored session and the cached user must be gone; either one left behind
            // could skip login on the next launch.
            assertNull(runBlocking { store.load() })
            assertNull(runBlocking { store.cachedUser() })
        }
        // A second launch reads only what was persisted, so seeing login here shows logging out
        // survived a restart.
        ActivityScenario.launch(MainActivity::class.java).use { app ->
            awaitText("Iniciar sesión")
            assertEquals(LoggedOutState, app.stage())
        }
    }

    /** Perfil shows the chosen profile; Cambiar perfil goes back to the picker, and the next choice is Perfil's. */
    @Test fun cambiarPerfilGoesBackToThePicker() {
        signIn("demo", "demo1234").use { app ->
            app.perfilAs("Demo")
            compose.moveTo(hasText("Cambiar perfil"), Key.DirectionDown)
            compose.press(Key.DirectionCenter)
            awaitText("¿Quién está viendo?")
            // Picking Peques from the reopened picker and opening Mi perfil must show the
            // children's profile label and make 12 the active profile on the server.
            app.perfilAs("Peques")
            compose.onNodeWithText("Perfil infantil").assertExists()
            assertEquals(12L, activeProfileOnServer())
        }
    }

    /** The remote alone after typing the account: OK on the first profile, down into the rows, right along one (the hero follows), OK opens its detail. */
    @Test fun theRemoteAloneGoesFromThePickerToADetail() {
        ActivityScenario.launch(MainActivity::class.java).use {
            // Unlike the other tests this does not call signIn; the whole way from login through
            // the picker is driven from the test helper.
            compose.logIn()
            compose.awaitFocus(hasText(" Inicio", substring = true))
            // Down once home shows its hero and rows: to the hero, then into the first row.
            compose.awaitText("Tendencias")
            compose.awaitText("Órbita Roja")
            repeat(2) { compose.press(Key.DirectionDown) }
            compose.awaitFocus(hasContentDescription("Órbita Roja"))
            compose.press(Key.DirectionRight)
            compose.awaitFocus(hasContentDescription("Mareas"))
            // The heading check confirms that the hero now shows Mareas, the item focus moved to,
            // before OK is pressed.
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("Mareas") and isHeading()).fetchSemanticsNodes().isNotEmpty() }
            compose.press(Key.DirectionCenter)
            // Reproducir appearing is taken as the sign that the detail screen opened.
            compose.waitUntil(10_000) { compose.onAllNodesWithText("Reproducir", substring = true).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    /** A failed profile load shows its message; Reintentar loads again. */
    @Test fun failedProfileLoadShowsItsErrorAndRetries() {
        val upstream = OkHttpClient()
        // The flag is read and set inside the dispatcher, so only the first GET of profiles gets
        // the 500 and the retry is forwarded.
        var failed = false
        // In front of the stand-in: the first GET profiles fails, everything else passes through.
        val proxy = MockWebServer().apply {
            dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse {
                    // The path must match exactly; a profiles request with a query string would be
                    // forwarded rather than failed.
                    if (request.method == "GET" && request.path == "/api/v1/profiles" && !failed) {
                        failed = true
                        return MockResponse().setResponseCode(500)
                    }
                    // OkHttp rejects a body on GET, so only other methods carry the recorded bytes
                    // onward.
                    val body = if (request.method == "GET") null else request.body.readByteArray().toRequestBody()
                    // request.path already starts with a slash, so the base URL's trailing slash
                    // is dropped to avoid a double slash.
                    val forwarded = Request.Builder().url(server.baseUrl().trimEnd('/') + request.path).method(request.method!!, body)
                    // Host and Content-Length are left for OkHttp to set for the upstream request;
                    // copying Host would name the proxy instead of the backend.
                    request.headers.forEach { (name, value) -> if (name != "Host" && name != "Content-Length") forwarded.header(name, value) }
                    // The upstream body is read fully into a string, and a missing Content-Type is
                    // answered as application/json.
                    upstream.newCall(forwarded.build()).execute().use { r ->
                        return MockResponse().setResponseCode(r.code).setBody(r.body!!.string())
                            .setHeader("Content-Type", r.header("Content-Type") ?: "application/json")
                    }
                }
            }
            start()
        }
        // From here the app talks to the proxy, which forwards everything except the first profile
        // load to the backend.
        useServer(proxy.url("/").toString())
        signIn("demo", "demo1234").use {
            awaitText("No se pudieron cargar los perfiles")
            compose.moveTo(hasText("Reintentar"), Key.DirectionDown)
            compose.press(Key.DirectionCenter)
            awaitText("Peques")
        }
        proxy.shutdown()
    }
}
