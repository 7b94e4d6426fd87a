package com.galvevan.tv

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import com.galvevan.tv.data.GalvevanClient
import com.galvevan.tv.data.ProgressBody
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A dispatch cast to this TV by another client opens the player, through MainActivity against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class CastTest {
    @get:Rule val compose = createEmptyComposeRule()
    @get:Rule val standIn = StandIn()
    private val server get() = standIn.server
    private val store get() = standIn.store

    private fun shownCount(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().size

    /** [method] on the stand-in as another client of demo's account, on device [device]; the answer's status. */
    private fun asAnotherClient(method: String, path: String, device: String, body: String? = null): Int {
        val token = runBlocking { store.load()!!.token }
        val http = java.net.URL(server.baseUrl().trimEnd('/') + "/api/v1/" + path).openConnection() as java.net.HttpURLConnection
        http.requestMethod = method
        http.setRequestProperty("Authorization", "Bearer $token")
        http.setRequestProperty("X-Galvevan-Device-Id", device)
        if (body != null) {
            http.doOutput = true
            http.setRequestProperty("Content-Type", "application/json")
            http.outputStream.use { it.write(body.toByteArray()) }
        }
        return http.responseCode
    }

    @Test fun aDispatchToThisTvOpensThePlayerAtItsPositionOnce() {
        compose.signIn().use { app ->
            compose.awaitText("Tendencias")
            // The phone casts a movie the account has watched to 5:00, from where the phone is at, 10:00.
            runBlocking { GalvevanClient.create(server.baseUrl(), store.load()!!.token).saveProgress(1006, ProgressBody(300.0)) }
            assertEquals(200, asAnotherClient("POST", "cast/start", "telefono", """{"itemId":1006,"positionSeconds":600}"""))
            compose.waitUntil(20_000) { shownCount("Reproduciendo") > 0 }
            compose.waitUntil(5_000) { shownCount("10:0") > 0 }
            // Acknowledged: nothing is pending for the account's other screens.
            assertEquals(204, asAnotherClient("GET", "cast/pending", "tableta"))
            repeat(2) { app.onActivity { it.onBackPressedDispatcher.onBackPressed() }; compose.waitForIdle() }
            compose.waitUntil(10_000) { shownCount("Reproduciendo") == 0 }
            Thread.sleep(2_500)
            compose.waitForIdle()
            assertEquals(0, shownCount("Reproduciendo"))
        }
    }
}
