package com.galvevan.tv

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.galvevan.tv.data.HomeCache
import com.galvevan.tv.data.SessionStore
import com.galvevan.tv.data.playbackDataStore
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.runBlocking
import stubserver.BackendServer

/** Waits until [text] is shown. */
fun ComposeTestRule.awaitText(text: String, ms: Long = 15_000) =
    waitUntil(ms) { onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

/** Starts MainActivity, signs in as [user] (the stand-in's password is the user's name and 1234) and picks [profile], with its [pin] if it has one. */
fun ComposeTestRule.signIn(user: String = "demo", profile: String = "Demo", pin: String? = null): ActivityScenario<MainActivity> {
    val app = ActivityScenario.launch(MainActivity::class.java)
    awaitText("Iniciar sesión")
    onNodeWithText("Usuario").performTextInput(user)
    onNodeWithText("Contraseña").performTextInput("${user}1234")
    onNodeWithText("Ingresar").performClick()
    awaitText(profile)
    onNodeWithText(profile).performClick()
    if (pin != null) {
        onNodeWithText("PIN").performTextInput(pin)
        onNodeWithText("Entrar").performClick()
    }
    return app
}

/** Signs in as demo, picks its profile and opens [tab] in the side bar ("<icon> <label>"), as a person would. */
fun ComposeTestRule.openTab(tab: String): ActivityScenario<MainActivity> {
    val app = signIn()
    val entry = hasText(" $tab", substring = true) and hasClickAction()
    waitUntil(15_000) { onAllNodes(entry).fetchSemanticsNodes().isNotEmpty() }
    onAllNodes(entry)[0].performClick()
    return app
}

/** The stand-in backend for one test (a free port); the app's session, cached home and remembered quality start empty and point at it. */
class StandIn : org.junit.rules.ExternalResource() {
    lateinit var server: BackendServer
    val store = SessionStore(ApplicationProvider.getApplicationContext())

    override fun before() {
        server = BackendServer.start(0)
        runBlocking {
            store.clearAll()
            HomeCache(ApplicationProvider.getApplicationContext()).clear()
            ApplicationProvider.getApplicationContext<android.content.Context>().playbackDataStore.edit { it.clear() }
            store.saveServer(server.baseUrl())
        }
    }

    override fun after() = server.stop()
}
