package com.galvevan.tv

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario

/** Waits until [text] is shown. */
fun ComposeTestRule.awaitText(text: String, ms: Long = 15_000) =
    waitUntil(ms) { onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

/** Starts MainActivity, signs in as demo, picks its profile and opens [tab] in the side bar ("<icon> <label>"), as a person would. */
fun ComposeTestRule.openTab(tab: String): ActivityScenario<MainActivity> {
    val app = ActivityScenario.launch(MainActivity::class.java)
    awaitText("Iniciar sesión")
    onNodeWithText("Usuario").performTextInput("demo")
    onNodeWithText("Contraseña").performTextInput("demo1234")
    onNodeWithText("Ingresar").performClick()
    awaitText("Demo")
    onNodeWithText("Demo").performClick()
    val entry = hasText(" $tab", substring = true) and hasClickAction()
    waitUntil(15_000) { onAllNodes(entry).fetchSemanticsNodes().isNotEmpty() }
    onAllNodes(entry)[0].performClick()
    return app
}
