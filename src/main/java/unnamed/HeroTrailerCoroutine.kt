package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.galvevan.tv.data.GalvevanClient
import com.galvevan.tv.data.Session
import com.galvevan.tv.data.SessionStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.HeroTrailerCoroutine(
    trailerEligible: Boolean,
    itemId: Long,
    start: MutableState<String?>,
    sessionRef: MutableState<Session?>,
    metrics: Context,
): Unit {
    // Clearing the key first means an ineligible item, a missing session or a failed lookup never
    // leaves the previous trailer showing.
    start.value = null
    if (!trailerEligible) return
    // Use the current session, or load the stored one if none is set yet.
    val sess = sessionRef.value
        ?: run {
            // A failing store read counts as no session, so the coroutine ends below.
            val loaded = runCatching { SessionStore(metrics).load() }.getOrNull()
            if (loaded != null) sessionRef.value = loaded
            loaded
        }
        ?: return
    val api = GalvevanClient.create(sess.serverUrl, sess.token)
    // Check trailer_cached via hero-media. false → skip cache-status calls entirely.
    // true/null → proceed with 2.5 s delay → cache-status check.
    val heroMedia = runCatching { api.heroMedia(itemId) }.getOrNull()
    android.util.Log.i("CardTrailerLayer", "itemId=$itemId heroMedia: trailerKey=${heroMedia?.trailerKey} trailerCached=${heroMedia?.trailerCached}")
    if (heroMedia?.trailerCached == false) {
        android.util.Log.i("CardTrailerLayer", "itemId=$itemId → skip (cached=false)")
        return
    }
    // Wait 2.5 s before probing.
    delay(2500)
    // A null key ends here, before any cache probe.
    val trailerKey = withContext(Dispatchers.IO) { trailerUrlLoader(api, itemId, sess.serverUrl) }
        ?: return
    // Skip cache-status for trailer_cached=true.
    if (heroMedia?.trailerCached == true) {
        start.value = trailerKey
        return
    }
    var attempt = 0
    // Polling gives up after 25 pending (202) answers, about 75 s at 3 s each, or when cancelled.
    while (isActive && attempt < 25) {
        val r = withContext(Dispatchers.IO) { trailerCacheStatus(trailerKey) }
        when (r) {
            // 200 and 206 both start playback; only 202 retries.
            200 -> { start.value = trailerKey; return }
            202 -> { attempt++; delay(3000) }
            206 -> { start.value = trailerKey; return }
            else -> return  // any other status → no retry
        }
    }
}
