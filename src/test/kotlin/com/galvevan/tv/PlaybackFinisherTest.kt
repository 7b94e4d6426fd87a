package com.galvevan.tv

import androidx.test.core.app.ApplicationProvider
import com.galvevan.tv.data.GalvevanClient
import com.galvevan.tv.data.LoginRequest
import com.galvevan.tv.data.Session
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.BackendServer
import unnamed.PlayerViewModel2
import unnamed.finishPlayback

/** The last progress save on leaving the player (PlaybackFinisher), against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class PlaybackFinisherTest {
    @Test fun positionPastTheEndIsNotSavedAndOneInsideIs() = runBlocking {
        val server = BackendServer.start(0)
        try {
            val base = server.baseUrl()
            val token = GalvevanClient.create(base).login(LoginRequest("demo", "demo1234")).token
            val api = GalvevanClient.create(base, token)
            val session = Session(base, token, "demo")
            val vm = PlayerViewModel2(ApplicationProvider.getApplicationContext())
            vm.sourceDuration = 3600.0
            vm.loadStartMillis = System.currentTimeMillis() - 60_000L

            finishPlayback(session, vm, 3900.0, 1001L, null, null)
            assertEquals(0.0, api.progress(1001L).position, 0.0)

            finishPlayback(session, vm, 1800.0, 1001L, null, null)
            assertEquals(1800.0, api.progress(1001L).position, 0.0)
        } finally {
            server.stop()
        }
    }
}
