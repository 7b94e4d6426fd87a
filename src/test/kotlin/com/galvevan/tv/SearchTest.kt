package com.galvevan.tv

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Searching on the Buscar tab of MainActivity, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class SearchTest {
    @get:Rule val compose = createEmptyComposeRule()
    @get:Rule val standIn = StandIn()
    private val server get() = standIn.server
    private val store get() = standIn.store

    private val field get() = compose.onNode(hasSetTextAction())

    @Test fun typingPartOfATitleShowsItAndAWordWithoutMatchShowsTheMessage() {
        compose.openTab("Buscar").use {
            compose.awaitText("Empezá explorando")

            // The field has the focus on entry: typing goes into it.
            compose.waitUntil(5_000) { compose.onAllNodes(hasSetTextAction() and isFocused()).fetchSemanticsNodes().isNotEmpty() }
            field.performTextInput("órbi")
            compose.awaitText("Órbita Roja")
            compose.onNodeWithText("Mareas").assertDoesNotExist()
            compose.onNodeWithText("El Último Faro").assertDoesNotExist()

            field.performTextClearance()
            field.performTextInput("zzzz")
            compose.awaitText("Sin resultados para «zzzz»")

            compose.onNodeWithText("✕ Limpiar").performClick() // beside the field, which keeps the test's D-pad keys (not from a D-pad) in Robolectric
            compose.awaitText("Empezá explorando")
            compose.onNodeWithText("Órbita Roja").assertDoesNotExist()
        }
    }
}
