package unnamed

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import com.galvevan.tv.data.GalvevanClient
import com.galvevan.tv.data.Session
import com.galvevan.tv.data.SessionStore
import com.galvevan.tv.data.ShownBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/** Layer that plays the server-cached hero trailer behind the text.
 *  The trailer is only played when the server reports it as cached or
 *  ready; otherwise it is marked missing and the poster stays. */
class HeroTrailerLayerLoader(
    private val itemId: Long,
    private val session: MutableState<Session?>,
    private val ctx: Context,
    private val trailerMissing: MutableState<Boolean>,
    private val trailerUrl: MutableState<String?>,
) {
    /** Runs once for the item that became current. Stops polling once
     *  [scope] is no longer active. */
    suspend fun load(scope: CoroutineScope) {
        Log.i("HeroTrailerLayer", "rotated to itemId=$itemId")

        // Falls back to the stored session and caches it in state; with neither, the method
        // returns without setting any flag.
        val activeSession = session.value
            ?: runCatching { SessionStore(ctx).load() }.getOrNull()
                .also { if (it != null) session.value = it }
            ?: return
        val api = GalvevanClient.create(activeSession.serverUrl, activeSession.token)
        // Count this hero item as shown; failures are ignored.
        runCatching { api.markShown(itemId, ShownBody("hero")) }

        // Ask the server whether it already holds the trailer in its cache.
        val hm = runCatching { api.heroMedia(itemId) }.getOrNull()
        Log.i("HeroTrailerLayer", "heroMedia: trailerKey=${hm?.trailerKey} trailerCached=${hm?.trailerCached}")
        // Only an explicit false stops here; a failed lookup leaves hm null and goes on to resolve
        // and poll.
        if (hm?.trailerCached == false) { trailerMissing.value = true; return }
        delay(1500)

        // Resolve the trailer URL off the main thread.
        val trailer = withContext(Dispatchers.IO) {
            runCatching {
                HeroMediaResolver(api, activeSession.serverUrl).trailerUrlFor(itemId)
            }.getOrNull()
        } ?: run { trailerMissing.value = true; return }
        // A trailer already reported as cached skips polling.
        if (hm?.trailerCached == true) { trailerUrl.value = trailer; return }

        // Cache state unknown: poll the trailer; 200/206 play it, 202 retries.
        var attempts = 0
        // At most 25 status checks; with constant 202 replies that adds up to about 75 seconds of
        // waiting.
        while (scope.isActive && attempts++ < 25) {
            val code = withContext(Dispatchers.IO) { GetIntent(trailer).statusCode() }
            if (code == 200) { trailerUrl.value = trailer; return }
            if (code == 202) { delay(3000); continue }
            if (code == 206) { trailerUrl.value = trailer; return }
            trailerMissing.value = true
            return
        }
        // After cancellation the flags stay untouched; only running out of attempts marks the
        // trailer missing.
        if (scope.isActive) trailerMissing.value = true
    }
}
