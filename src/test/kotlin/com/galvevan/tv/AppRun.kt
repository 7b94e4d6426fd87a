package com.galvevan.tv

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.galvevan.tv.data.SessionStore
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import stubserver.BackendServer
import java.io.File
import java.time.Duration

/**
 * Starts the app as a person would see it (README: mvn -q test -Dtest=AppRun): the stand-in
 * backend on this machine, its address as the app's server setting, MainActivity for
 * -Dapp.seconds (default 3), signed in as -Dapp.account=user:password if given, then
 * target/app-screen.png and target/app.log. Not a test: its name
 * keeps it out of the suite.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class AppRun {
    @Test fun run() {
        val server = BackendServer.start(0)
        runBlocking { SessionStore(ApplicationProvider.getApplicationContext()).saveServer(server.baseUrl()) }
        val log = StringBuilder()
        ActivityScenario.launch(MainActivity::class.java).use { app ->
            // -Dapp.account=user:password signs in as that account (after the splash).
            System.getProperty("app.account")?.split(":", limit = 2)?.let { (user, password) ->
                app.onActivity { it.authManager.login(user, password) }
            }
            val end = System.currentTimeMillis() + 1000L * (System.getProperty("app.seconds") ?: "3").toLong()
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
            }
            app.onActivity { activity ->
                val root = activity.window.decorView
                val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                root.draw(Canvas(bitmap))
                File("target/app-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
        }
        ShadowLog.getLogs().forEach { log.append("${it.type} ${it.tag}: ${it.msg}\n") }
        File("target/app.log").writeText(log.toString())
        server.stop()
    }
}
