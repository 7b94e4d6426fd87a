package com.galvevan.tv

import androidx.media3.common.Player
import androidx.test.core.app.ApplicationProvider
import com.galvevan.tv.data.GalvevanClient
import com.galvevan.tv.data.LoginRequest
import com.galvevan.tv.data.ProgressBody
import com.galvevan.tv.data.Session
import android.os.Looper
import com.galvevan.tv.data.SessionStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import unnamed.ItemIdHolder
import unnamed.PlaybackState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.BackendServer
import unnamed.BandwidthSample
import unnamed.PlaybackHelper
import unnamed.PlayerViewModel2
import unnamed.finishPlayback
import unnamed.m70

/** The rules the VOD player rests on: the ABR ladder, the preferred audio, an item started while another resolves, the last progress save (against the stand-in). */
@RunWith(RobolectricTestRunner::class)
class PlayerRulesTest {
    private val server = BackendServer.start(0)
    private val token = runBlocking { GalvevanClient.create(server.baseUrl()).login(LoginRequest("demo", "demo1234")).token }
    private val api = GalvevanClient.create(server.baseUrl(), token)

    @After fun stop() = server.stop()

    /** The player's view model on "Persecución en Lisboa" (2160p source, Portuguese 7.1 then Spanish 5.1), playing at [height] (null: direct play). */
    private fun player(height: Int?) = PlayerViewModel2(ApplicationProvider.getApplicationContext()).apply {
        session = Session(server.baseUrl(), token, "demo")
        itemId = 1006
        prepared = true
        currentTargetHeight = height
        initMillis = System.currentTimeMillis() - 11_000 // past the start-up lock
    }

    /** An ABR monitor whose bandwidth meter measures [bps] on any network. */
    private fun meter(bps: Long) = PlaybackHelper(m70(ApplicationProvider.getApplicationContext(), (0..10).associateWith { bps }))

    @Test fun stallsStepOneRungDownOutsideTheStartAndSwitchLocks() = runBlocking {
        val stall = BandwidthSample(1_000_000, 2, 0)
        player(720).run {
            initMillis = System.currentTimeMillis() // stalls of the first 10 s do not count
            onDowngradeRequested(stall); assertEquals(720, currentTargetHeight)
            initMillis -= 11_000
            onDowngradeRequested(stall); assertEquals(480, currentTargetHeight)
            onDowngradeRequested(stall); assertEquals(480, currentTargetHeight) // a minute's cooldown after a switch
            lastSwitchMillis -= 61_000
            onDowngradeRequested(stall); assertEquals(360, currentTargetHeight)
            lastSwitchMillis -= 61_000
            onDowngradeRequested(stall); assertEquals(360, currentTargetHeight) // the floor
        }
        // Direct play of a 720p source drops to the top rung the source has.
        player(null).run { sourceHeight = 720; onDowngradeRequested(stall); assertEquals(720, currentTargetHeight) }
    }

    @Test fun aMinuteOfBandwidthWithHeadroomAndNoStallStepsOneRungUp() = runBlocking {
        player(480).run {
            val aMinuteOn = { sustainStartMillis = System.currentTimeMillis() - 61_000 }
            abrController = meter(4_000_000) // 720p needs 3 Mbps × 1.5
            aMinuteOn(); maybeUpgradeQuality(); assertEquals(480, currentTargetHeight)
            abrController = meter(5_000_000)
            maybeUpgradeQuality(); maybeUpgradeQuality()
            assertEquals(480, currentTargetHeight) // the first sample only starts the minute
            aMinuteOn(); maybeUpgradeQuality(); assertEquals(720, currentTargetHeight)
            // After a switch the rung is held 5 minutes; a stall holds it too.
            lastSwitchMillis -= 200_000
            abrController = meter(20_000_000)
            aMinuteOn(); maybeUpgradeQuality(); assertEquals(720, currentTargetHeight)
            lastSwitchMillis -= 101_000
            abrController = meter(20_000_000).apply { onPlaybackStateChanged(Player.STATE_READY); onPlaybackStateChanged(Player.STATE_BUFFERING) }
            aMinuteOn(); maybeUpgradeQuality(); assertEquals(720, currentTargetHeight)
        }
    }

    @Test fun twoStallsWithin30sAskTheViewModelForOneDowngradeUntilHandled() {
        val asked = ArrayList<BandwidthSample>()
        meter(1_000_000).run {
            listener = { asked.add(it) }
            repeat(3) { onPlaybackStateChanged(Player.STATE_READY); onPlaybackStateChanged(Player.STATE_BUFFERING) }
            assertEquals(listOf(2), asked.map { it.underruns })
            clearDowngradeRequest()
            onPlaybackStateChanged(Player.STATE_READY); onPlaybackStateChanged(Player.STATE_BUFFERING)
            assertEquals(listOf(2, 4), asked.map { it.underruns })
        }
    }

    @Test fun theSpanishTrackIsAskedForOverTheServersDefault() = runBlocking {
        player(null).run {
            resolvePlayback(api, null)
            assertEquals(0, audioIndex.value) // the stand-in's default: Portuguese 7.1
            autoSelectAudio(api)
            assertEquals(1, audioIndex.value) // Spanish 5.1, as the stand-in now serves it
        }
    }

    @Test fun anItemStartedWhileTheOneBeforeStillResolvesPostsOnlyItsOwnStream() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        runBlocking { SessionStore(app).run { clearAll(); saveServer(server.baseUrl()); saveSession(token, "demo") } }
        val vm = PlayerViewModel2(app)
        val posted = ArrayList<PlaybackState>()
        val collector = CoroutineScope(Dispatchers.Main.immediate).launch { vm.playback.collect { posted.add(it) } }
        fun idleUntil(done: () -> Boolean) {
            val end = System.currentTimeMillis() + 15_000
            while (!done()) { check(System.currentTimeMillis() < end); shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
        }
        vm.reset(1006, false)
        // Persecución's resolve has its answer (the stand-in serves its master to the warm-up) when El Último Faro starts.
        idleUntil { "1006/master.m3u8" in server.served() }
        vm.reset(1001, false)
        posted.clear()
        idleUntil { posted.any { it is ItemIdHolder } }
        Thread.sleep(300); shadowOf(Looper.getMainLooper()).idle()
        collector.cancel()
        // Each state as "item id, item of its stream": El Último Faro's own, and nothing of Persecución's resolve.
        assertEquals(listOf("1001 1001"), posted.map { if (it is ItemIdHolder) "${it.id} ${it.url.substringBeforeLast('/').substringAfterLast('/')}" else "$it" })
    }

    @Test fun theLastSaveSkipsPositionsPastTheEndUnreachedResumesAndTheFirstSeconds() = runBlocking {
        api.saveProgress(1001L, ProgressBody(600.0))
        val session = Session(server.baseUrl(), token, "demo")
        suspend fun leave(at: Double, resumedAt: Double = 0.0, reached: Double = at): Double {
            val vm = player(null).apply {
                sourceDuration = 3600.0
                loadStartMillis = System.currentTimeMillis() - 60_000L
                startPosition = resumedAt
                pendingSeek = reached
            }
            finishPlayback(session, vm, at, 1001L, null, null)
            return api.progress(1001L).position
        }
        assertEquals(600.0, leave(3900.0), 0.0) // over 105 % of the duration
        assertEquals(600.0, leave(100.0, resumedAt = 1800.0, reached = 100.0), 0.0) // the resume at 30:00 never happened
        assertEquals(600.0, leave(8.0), 0.0)
        assertEquals(1860.0, leave(1860.0, resumedAt = 1800.0), 0.0)
    }
}
