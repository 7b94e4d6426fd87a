package com.galvevan.tv

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Películas, Series and Explorar tabs of MainActivity's home, against the stand-in backend's catalogue. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class CatalogTabsTest {
    @get:Rule val compose = createEmptyComposeRule()
    @get:Rule val standIn = StandIn()
    private val server get() = standIn.server
    private val store get() = standIn.store

    private val movies = listOf("Risas en Cádiz", "Boda Sorpresa", "Noche de Difuntos", "El Sótano", "Marea Negra", "El Último Faro")
    private val series = listOf("Vecinos", "La Academia", "Los Becarios", "Mareas", "Hospital Norte", "Código Rojo")
    private val comedies = listOf("Risas en Cádiz", "Boda Sorpresa", "Vecinos", "La Academia", "Los Becarios")


    /** A title is shown as its poster (described by the title) or, without one, as text. */
    private fun shown(title: String) = compose
        .onAllNodes(hasContentDescription(title) or hasText(title)).fetchSemanticsNodes().isNotEmpty()


    @Test fun peliculasShowsMoviesAndNoSeries() {
        compose.openTab("Películas").use {
            compose.waitUntil(15_000) { movies.any(::shown) }
            assertTrue(series.none(::shown))
        }
    }

    @Test fun seriesShowsSeries() {
        compose.openTab("Series").use {
            compose.waitUntil(15_000) { series.any(::shown) }
            assertTrue(movies.none(::shown))
        }
    }

    @Test fun explorarGenreChipLeavesOnlyThatGenre() {
        compose.openTab("Explorar").use {
            compose.waitUntil(15_000) { (movies + series).any(::shown) }
            // Down from the side bar to the chips, right to Comedia's (not the row of that name), OK.
            compose.moveTo(hasText("Todo") and hasClickAction(), Key.DirectionDown)
            compose.moveTo(hasText("Comedia") and hasClickAction())
            compose.press(Key.DirectionCenter)
            compose.waitUntil(15_000) { comedies.any(::shown) && (movies + series - comedies.toSet()).none(::shown) }
        }
    }
}
