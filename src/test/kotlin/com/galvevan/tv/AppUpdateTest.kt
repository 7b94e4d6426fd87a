/*
 * Drives the update check that MainActivity runs at start, with a BackendServer that can offer a
 * newer build through offerUpdate. AppUpdater's state belongs to the whole process, so start and
 * stop both call dismiss to keep one test's offer or download out of the next. Dialog buttons are
 * pressed with the D-pad: ok waits until the named button holds focus, then presses centre.
 * formatSize is also checked on its own, away from the activity.
 */
package com.galvevan.tv

import android.content.Intent
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.core.content.FileProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.galvevan.tv.data.AppUpdater
import com.galvevan.tv.data.SessionStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.BackendServer
import java.util.Collections
import java.util.Locale

/** The in-app update at start, against the stand-in backend's app/latest. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class AppUpdateTest {
    @get:Rule val compose = createEmptyComposeRule()
    private lateinit var server: BackendServer

    @Before fun start() {
        server = BackendServer.start(0)
        val store = SessionStore(ApplicationProvider.getApplicationContext())
        runBlocking {
            store.clearAll()
            // The server address is saved before launch so the app's requests, app/latest
            // included, go to this server.
            store.saveServer(server.baseUrl())
        }
        AppUpdater.dismiss()
    }

    /** The updater is app-wide: later tests start without an offer. */
    @After fun stop() {
        AppUpdater.dismiss()
        server.stop()
    }

    private fun shows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun awaitText(text: String) = compose.waitUntil(10_000) { shows(text) }

    /** OK on the dialog's main button, which has the focus when the dialog shows. */
    private fun ok(button: String) {
        compose.awaitFocus(hasText(button))
        compose.press(Key.DirectionCenter)
    }

    @Test fun newerVersionIsOfferedDownloadedAndHandedToTheInstaller() {
        server.offerUpdate(2, "galvevan-tv.apk")
        val seen = Collections.synchronizedList(mutableListOf<AppUpdater.State>())
        // Unconfined runs the collector on the thread that sets each state, so the list can keep
        // Downloading states that a later read of state.value would miss. A StateFlow can still
        // drop values that change faster than they are collected.
        val watch = CoroutineScope(Dispatchers.Unconfined).launch { AppUpdater.state.collect { seen += it } }
        ActivityScenario.launch(MainActivity::class.java).use { app ->
            awaitText("Actualización disponible")
            compose.onNodeWithText("Versión 1.2", substring = true).assertExists()
            ok("Actualizar ahora")
            compose.waitUntil(10_000) { AppUpdater.state.value is AppUpdater.State.ReadyToInstall }
            awaitText("Actualización descargada")
            val file = (AppUpdater.state.value as AppUpdater.State.ReadyToInstall).file
            // At least one Downloading state must report a known size with every byte counted,
            // that is, the download reached 100%.
            assertTrue(seen.any { it is AppUpdater.State.Downloading && it.totalBytes > 0 && it.downloadedBytes == it.totalBytes })
            // The saved file must hold exactly the bytes the server serves.
            assertArrayEquals(server.apkBytes(), file.readBytes())
            app.onActivity {
                // Robolectric records started activities instead of launching them. The installer
                // intent must view the APK through the com.galvevan.tv.updates FileProvider and
                // grant read permission on it.
                val install = shadowOf(it).nextStartedActivity
                assertEquals(Intent.ACTION_VIEW, install.action)
                assertEquals("application/vnd.android.package-archive", install.type)
                assertEquals(FileProvider.getUriForFile(it, "com.galvevan.tv.updates", file), install.data)
                assertTrue(install.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
            }
        }
        // The watcher was started outside the scenario, so it is cancelled here, or it would go on
        // collecting the app-wide flow.
        watch.cancel()
    }

    @Test fun sameVersionShowsNothing() {
        ActivityScenario.launch(MainActivity::class.java).use {
            awaitText("Iniciar sesión")
            // Absence cannot be waited for, so the sleep gives the start check time to answer
            // before the test asserts that no offer appeared.
            Thread.sleep(1_000)
            compose.waitForIdle()
            assertTrue(!shows("Actualización disponible"))
            assertEquals(AppUpdater.State.Idle, AppUpdater.state.value)
        }
    }

    @Test fun failedDownloadShowsItsReasonAndRetryOffersItAgain() {
        // The server has no missing.apk, so the download fails with a 404, and the error dialog
        // quotes it.
        server.offerUpdate(2, "missing.apk")
        ActivityScenario.launch(MainActivity::class.java).use {
            awaitText("Actualización disponible")
            ok("Actualizar ahora")
            awaitText("Error en la actualización")
            compose.onNodeWithText("404", substring = true).assertExists()
            // Reintentar leads back to the offer dialog rather than failing again at once.
            ok("Reintentar")
            awaitText("Actualización disponible")
        }
    }

    @Test fun sizesShowInMegabytesWithADashForNone() {
        val locale = Locale.getDefault()
        // Locale.ROOT fixes the decimal point, so 1.5 MB is not written as 1,5 MB. The finally
        // block restores the default for the tests that follow.
        Locale.setDefault(Locale.ROOT)
        try {
            // Zero bytes is shown as a dash. One byte rounds to 0.0 MB, and 1_572_864 is 1.5 ×
            // 1_048_576, so it shows as 1.5 MB.
            assertEquals("—", unnamed.AppUpdateComposables.formatSize(0))
            assertEquals("0.0 MB", unnamed.AppUpdateComposables.formatSize(1))
            assertEquals("1.0 MB", unnamed.AppUpdateComposables.formatSize(1_048_576))
            assertEquals("1.5 MB", unnamed.AppUpdateComposables.formatSize(1_572_864))
        } finally {
            Locale.setDefault(locale)
        }
    }
}
