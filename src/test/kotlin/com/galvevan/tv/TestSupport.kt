package com.galvevan.tv

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.pressKey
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

/** Presses [key] on the remote once the screen has settled (to the topmost window: a dialog's, when one shows), and lets the app take it. */
@OptIn(ExperimentalTestApi::class)
fun ComposeTestRule.press(key: Key) {
    waitForIdle()
    onAllNodes(isRoot()).onLast().performKeyInput { pressKey(key) }
    waitForIdle()
}

private fun ComposeTestRule.focused(matcher: SemanticsMatcher) = onAllNodes(matcher and isFocused()).fetchSemanticsNodes().isNotEmpty()

/** Waits until what [matcher] finds has the focus. */
fun ComposeTestRule.awaitFocus(matcher: SemanticsMatcher, ms: Long = 15_000) = try {
    waitUntil(ms) { focused(matcher) }
} catch (e: ComposeTimeoutException) {
    throw AssertionError("${matcher.description} did not get the focus; focused: ${onAllNodes(isFocused()).fetchSemanticsNodes().map { it.config }}", e)
}

/** Moves the focus with [key] until what [matcher] finds has it, as a person walks a row with the remote. */
fun ComposeTestRule.moveTo(matcher: SemanticsMatcher, key: Key = Key.DirectionRight) {
    repeat(10) { if (focused(matcher)) return; press(key) }
    awaitFocus(matcher, 1_000)
}

/** A side bar entry: "<icon> <label>" for the tabs, the label beside its icon for Salir, Mi lista and Mi perfil. */
fun sideBarEntry(label: String) = (hasText(" $label", substring = true) or hasText(label)) and hasClickAction()

/** Any entry of the side bar. */
val sideBar = listOf("Salir", "Buscar", "Inicio", "Películas", "Series", "Explorar", "TV en vivo", "Mi lista", "Mi perfil")
    .map(::sideBarEntry).reduce { a, b -> a or b }

/** Starts MainActivity, signs in as [user] (the stand-in's password is the user's name and 1234) and picks [profile], with its [pin] if it has one. */
fun ComposeTestRule.signIn(user: String = "demo", profile: String = "Demo", pin: String? = null): ActivityScenario<MainActivity> {
    val app = ActivityScenario.launch(MainActivity::class.java)
    logIn(user, profile, pin)
    return app
}

/** On the login screen: types the account and signs in with the keyboard's Done (the same sign-in as Ingresar). */
fun ComposeTestRule.typeAccount(user: String, password: String) {
    onNodeWithText("Usuario").performTextInput(user)
    onNodeWithText("Contraseña").performTextInput(password)
    onNodeWithText("Contraseña").performImeAction()
}

/** On the login screen: types the account, signs in with the keyboard's Done, and picks [profile] with the remote. */
fun ComposeTestRule.logIn(user: String = "demo", profile: String = "Demo", pin: String? = null) {
    awaitText("Iniciar sesión")
    typeAccount(user, "${user}1234")
    awaitText(profile)
    moveTo(hasText(profile))
    press(Key.DirectionCenter)
    if (pin != null) {
        awaitFocus(hasText("PIN"))
        onNodeWithText("PIN").performTextInput(pin)
        onNodeWithText("Entrar").performClick() // below the field, which keeps the test's D-pad keys (not from a D-pad) in Robolectric
    }
}

/** At home, chooses [tab] in the side bar with the remote: from the entry that has the focus along the bar, then OK. */
fun ComposeTestRule.chooseTab(tab: String) {
    awaitFocus(sideBar)
    moveTo(sideBarEntry(tab), if (tab == "Buscar" || tab == "Salir") Key.DirectionLeft else Key.DirectionRight)
    press(Key.DirectionCenter)
}

/** Signs in as demo, picks its profile and opens [tab] in the side bar, as a person would. */
fun ComposeTestRule.openTab(tab: String): ActivityScenario<MainActivity> {
    val app = signIn()
    chooseTab(tab)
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
