package unnamed

import androidx.compose.runtime.MutableState
import com.galvevan.tv.data.GalvevanApi
import com.galvevan.tv.data.TrailerTokenResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

object TrailerUrlLoader {
    suspend fun cycle(delayMs: Long, payload: List<*>, holder: MutableState<Int>) {
        while (true) {
            delay(delayMs)
            // Wraps to 0 after the last index; an empty payload makes the modulo throw.
            holder.value = (holder.value + 1) % payload.size
        }
    }

    suspend fun load(api: GalvevanApi, trailerId: Long, base: String): String? =
        try {
            val r: TrailerTokenResponse = api.trailerToken(trailerId)
            // A blank url or any failure but cancellation yields null; trailing slashes on base are
            // dropped before r.url is appended.
            if (r.url.isBlank()) null else base.trimEnd('/') + r.url
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
            null
        }
}
