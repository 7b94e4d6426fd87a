package unnamed

import android.os.SystemClock
import androidx.media3.common.Player
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay

/** One reading of the ABR monitor: the meter's bitrate, underruns of the last 30 s, time stuck buffering now. */
data class BandwidthSample(val bitrateBps: Long, val underruns: Int, val stuckMs: Long)

/** The bitrate last reported by the bandwidth meter (PlaybackHelper.estimate). */
class BandwidthEstimate(@JvmField var bitrateBps: Long = 0L)

/**
 * ABR monitor of one player (PlayerController.playbackHelper; PlayerViewModel2.abrController). The
 * bitrate is the bandwidth meter's estimate; a fall from READY to BUFFERING is an underrun. Two
 * underruns within 30 s, or 8 s stuck buffering, ask [listener] for a downgrade, once, until the view
 * model has handled the request and calls [clearDowngradeRequest].
 */
class PlaybackHelper(@JvmField val bandwidthMeter: m70) {
    /** The player monitored, its listener, the meter's listener and the monitor loop (PlayerController attaches them). */
    @JvmField var player: bm0? = null
    @JvmField var playerListener: PlaybackHelperListener? = null
    @JvmField var bandwidthListener: rs? = null
    @JvmField var job: rb1? = null
    /** Transfers the meter reported: their bitrates, bytes and time in all. */
    @JvmField val samples = ArrayList<Long>()
    @JvmField var totalBytes = 0L
    @JvmField var totalTimeMs = 0L
    /** The last bitrate the meter reported; reset on release. */
    @JvmField var estimate = BandwidthEstimate()
    @JvmField var listener: ((BandwidthSample) -> Any?)? = null
    /** The player's last playback state (Player.STATE_*). */
    @JvmField var state = Player.STATE_IDLE
    @JvmField val scope = MainScope()
    private val underrunTimes = ArrayDeque<Long>()
    private var bufferingSince = 0L
    private var downgradeRequested = false

    val sample: BandwidthSample
        get() {
            val now = SystemClock.elapsedRealtime()
            while (underrunTimes.isNotEmpty() && now - underrunTimes.first() > 30_000L) underrunTimes.removeFirst()
            return BandwidthSample(bandwidthMeter.real.bitrateEstimate, underrunTimes.size, if (bufferingSince > 0L) now - bufferingSince else 0L)
        }

    /** Player.Listener.onPlaybackStateChanged of the player being monitored. */
    fun onPlaybackStateChanged(playbackState: Int) {
        val stalled = state == Player.STATE_READY && playbackState == Player.STATE_BUFFERING
        state = playbackState
        if (!stalled) {
            bufferingSince = 0L
            return
        }
        bufferingSince = SystemClock.elapsedRealtime()
        underrunTimes.addLast(bufferingSince)
        if (sample.underruns >= 2) requestDowngrade()
    }

    /** BandwidthMeter.EventListener of the meter: one transfer. */
    fun onBandwidthSample(elapsedMs: Int, bytes: Long, bitrate: Long) {
        samples.add(bitrate)
        estimate.bitrateBps = bitrate
        totalBytes += bytes
        totalTimeMs += elapsedMs
    }

    private fun requestDowngrade() {
        if (downgradeRequested) return
        downgradeRequested = true
        listener?.invoke(sample)
    }

    fun clearDowngradeRequest() {
        downgradeRequested = false
    }
}
