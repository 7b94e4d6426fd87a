/*
 * Runs a player's server-side session work in coroutines, reading and writing state on the
 * PlayerViewModel2 it is given. register announces playback once, then either reports a
 * device-limit rejection through deviceLimitError or stores the returned id in pendingUrl and
 * sends heartbeats until its coroutine is cancelled. switchQuality waits briefly, stops the
 * current playback job, ends the old transcode session and resolves playback again with a height
 * limit.
 */
package unnamed

import android.util.Log
import com.galvevan.tv.data.DeviceIdentity
import com.galvevan.tv.data.DeviceLimitError
import com.galvevan.tv.data.GalvevanApi
import com.galvevan.tv.data.GalvevanClient
import com.galvevan.tv.data.PlaybackStreamBeat
import com.galvevan.tv.data.PlaybackStreamStart
import com.galvevan.tv.data.QualitySelection
import com.galvevan.tv.data.Session
import kotlinx.coroutines.delay
import retrofit2.HttpException
import kotlin.math.max

object PlaybackSessionCoroutine {

    /**
     * Best-effort now-playing registration, then a
     * heartbeat carrying absolute stream position every 10 s.
     */
    suspend fun register(playerViewModel2: PlayerViewModel2, api: GalvevanApi, startSeconds: Double) {
        val app = playerViewModel2.getApplication<android.app.Application>()
        val deviceId = DeviceIdentity.deviceId(app)
        val deviceName = DeviceIdentity.deviceName(app)
        val started = runCatching {
            api.startPlaybackStream(
                PlaybackStreamStart(
                    itemId = playerViewModel2.itemId, method = playerViewModel2.method, transcodeSessionId = playerViewModel2.sessionId,
                    positionSeconds = max(startSeconds.toLong(), 0), deviceId = deviceId,
                    deviceName = deviceName,
                ),
            )
        }
        val res = started.getOrNull()
        if (res == null) {
            val e = started.exceptionOrNull()
            val limit: DeviceLimitError? =
                if (e is HttpException && e.code() == 409) {
                    // A failure counts as a device limit only for HTTP 409 with a readable body
                    // that parses as DeviceLimitError with error DEVICE_LIMIT_EXCEEDED; any other
                    // failure leaves limit null.
                    val body = runCatching { e.response()?.errorBody()?.string() }.getOrNull()
                    if (body != null) runCatching {
                        com.google.gson.Gson().fromJson(body, DeviceLimitError::class.java)
                    }.getOrNull()?.takeIf { it.error == "DEVICE_LIMIT_EXCEEDED" } else null
                } else null
            if (limit != null) {
                Log.w("PlayerVM", "now-playing blocked: device limit (${limit.activeDevices.size} active)")
                playerViewModel2.deviceLimitError.value = limit
            } else {
                Log.w("PlayerVM", "now-playing registration failed — playback unaffected")
            }
            // Every failed registration returns here, so no heartbeat loop starts.
            return
        }
        playerViewModel2.pendingUrl = res.id
        // A successful registration clears any earlier device-limit error.
        playerViewModel2.deviceLimitError.value = null
        Log.i("PlayerVM", "now-playing registered: ${res.id}")
        // Nothing breaks this loop, so it ends only when cancellation reaches delay; heartbeat
        // errors are swallowed.
        while (true) {
            delay(10_000L)
            // The value is whole seconds of stream position, clamped at zero: positionMillis 5000
            // with streamOffset 120.0 sends 125.
            val ms: Long = (max(
                (playerViewModel2.positionMillis / 1000.0 + playerViewModel2.streamOffset).toLong(),
                0
            ))
            try {
                api.playbackHeartbeat(
                    res.id,
                    PlaybackStreamBeat(ms, playerViewModel2.method, playerViewModel2.sessionId),
                )
            } catch (_: Throwable) { /* non-fatal */
            }
        }
    }

    suspend fun switchQuality(
        session: Session, playerViewModel2: PlayerViewModel2, quality: QualitySelection, targetHeight: Int?, startSeconds: Double,
    ) {
        delay(700L)
        val client = GalvevanClient.create(session.serverUrl, session.token)
        val oldSession = playerViewModel2.sessionId
        // The old session id is saved before the job is cancelled; ending it is best-effort, and
        // any error is ignored.
        playerViewModel2.playbackJob?.cancel()
        oldSession?.let { try { client.endSession(it) } catch (_: Throwable) { } }

        Log.i("[abr]", "MANUAL quality → ${quality.label} (targetHeight=$targetHeight, pos=${startSeconds}s)")
        playerViewModel2.resolvePlayback(client, startSeconds, maxVideoHeight = targetHeight)
    }

}
