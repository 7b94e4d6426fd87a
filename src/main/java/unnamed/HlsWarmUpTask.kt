/*
 * Calls attempt() every 250 ms until it returns "ready" or 9000 ms pass. Each attempt goes from
 * the master playlist to a media playlist to the first segment, and returns the name of the stage
 * where it stopped.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.delay

/**
 * Polls the playlist chain behind [url] until its first segment loads or 9 s pass,
 * then logs the outcome together with the elapsed time.
 */
class HlsWarmUpTask(
    private val prober: HlsClient,
    val url: String,
    val second: String
)
{
    suspend fun warmUp(): Int
    {
        val start = System.currentTimeMillis()
        var lastReason = "timeout"
        val timeoutMs = 9000L

        while (System.currentTimeMillis() - start < timeoutMs)
        {
            // Thrown exceptions become "err(message)", so one failed request does not end the
            // loop.
            lastReason = runCatching { attempt() }.getOrElse { "err(${it.message})" }
            if (lastReason == "ready") break
            delay(250)
        }

        // Logs the last attempt's reason, so a loop that runs out of time reports its stage, e.g.
        // "no-seg-yet", and returns Log.i's result.
        return Log.i("[abr]", "HLS warm-up: $lastReason in ${System.currentTimeMillis() - start}ms")
    }

    private fun attempt(): String
    {
        val master = prober.fetchText(url, second) ?: return "no-master"

        // A playlist with #EXT-X-STREAM-INF lists variants, so the first variant URI is resolved
        // against url; otherwise url is treated as the media playlist.
        val mediaUrl = if (master.contains("#EXT-X-STREAM-INF", ignoreCase = true))
        {
            val variant = prober.firstUri(master) ?: return "no-variant"
            prober.resolve(url, variant)
        } else
        {
            url
        }

        // Reuses the master text when no variant was followed, which avoids a second fetch of the
        // same URL.
        val media = if (mediaUrl != url)
        {
            prober.fetchText(mediaUrl, second) ?: return "no-media"
        } else
        {
            master
        }

        if (!media.contains("#EXTINF", ignoreCase = true)) return "no-extinf-yet"

        val segment = prober.firstUri(media) ?: return "no-seg-yet"

        // The prefetch response is discarded; only the request is made.
        val extra = prober.prefetchUri(media)
        if (extra != null)
        {
            try
            {
                prober.fetchText(prober.resolve(mediaUrl, extra), second)
            } catch (e: Throwable)
            {
                // best effort; a failure here does not stop the segment check
            }
        }

        // Only a successful probe of the first segment ends the polling.
        return if (prober.probeSegment(prober.resolve(mediaUrl, segment), second)) "ready" else "seg-fail"
    }
}
