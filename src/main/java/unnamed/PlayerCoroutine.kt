/*
 * Holds three suspend routines for player screens, and each reports back through the MutableState
 * holders its caller passes in. retryPlayback re-prepares the current live channel after a delay
 * that grows with each attempt, and gives up after 20 attempts. launchPostPlay registers a mutator
 * in a mutex, runs a block under its lock, and clears the mutator afterwards. loadPostPlayData
 * fetches an item and its recommendations for post-play.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import com.galvevan.tv.data.LiveChannel
import com.galvevan.tv.data.MediaItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import unnamed.ChannelScreensKt.getSelectedIndex
import unnamed.ChannelScreensKt.setBooleanState

class PlayerCoroutine {


    suspend fun retryPlayback(retryTrigger:MutableState<Int>, attempt:MutableState<Int>, current:MutableState<LiveChannel>, retrying:MutableState<Boolean>, error:MutableState<String?>, channelError:MutableState<String?>, player:ExoPlayer, vm:LiveTvViewModel){
        // Nothing to recover from yet.
        if (retryTrigger.value == 0) return
        // The counter is read through getSelectedIndex and stored back one higher, so every
        // triggered call counts as one attempt.
        attempt.value = getSelectedIndex(attempt)+1
        // Attempt 21 is the first to give up: retrying is cleared and a user-facing error replaces
        // the retry loop.
        if (attempt.value>20) {
            android.util.Log.e(
                "LiveTvRecovery",
                "agotados 20 reintentos en '${current.value.name}' → rindo, mensaje al usuario",
            )
            setBooleanState(retrying,false)
            error.value =
                "Canal no disponible ahora. Probá con otro, o mantené OK para recargar."
            return
        }
        setBooleanState(retrying,true)
        error.value = null
        // Show the signal-lost message from the 3rd attempt on.
        if (channelError.value == null && attempt.value >= 3) {
            channelError.value = "Señal perdida, reintentando…"
        }

        // Linear backoff, capped: 1s, 2s, 3s, ... 10s.
        val backoff = minOf(1_000L * attempt.value.toLong(), 10_000L)
        android.util.Log.w(
            "LiveTvRecovery",
            "re-prepare intento #${attempt.value} en '${current.value.name}' tras ${backoff}ms de backoff",
        )
        // For example, attempt 4 waits 4000 ms, and attempt 15 waits 10000 ms because of the cap.
        delay(backoff)

        // Re-prepare the current channel from its default position.
        val chan = current.value
        // Stopping and clearing first keeps the old source from staying queued. Any throw skips
        // the remaining steps and is only logged, never rethrown.
        val result = runCatching {
            player.stop()
            player.clearMediaItems()
            player.setMediaItem(androidx.media3.common.MediaItem.fromUri(vm.buildStreamUrl(chan)))
            player.prepare()
            player.seekToDefaultPosition()
            (player as bm0).P(ja2())
            player.playWhenReady = true
        }
        // A failure leaves retrying true and the attempt counted, so the next trigger continues
        // from the next attempt.
        result.exceptionOrNull()?.let {
            android.util.Log.e("LiveTvRecovery", "re-prepare intento #${getSelectedIndex(attempt)} FALLÓ: ${it.message}")
        }
    }


    suspend fun launchPostPlay(scope: CoroutineScope, priority: MutatePriority, mutatorMutex: fy1, block: suspend ScrollScope.() -> Any?, receiver: ScrollScope): Any? {
        // Throws if the scope's context has no Job.
        val currentJob = scope.coroutineContext[Job]!!
        val mutator = dy1(priority, currentJob)
        // The mutator is registered before the lock is taken.
        fy1.a(mutatorMutex, mutator)
        val lock = mutatorMutex.b
        lock.lock()
        // Runs block with the lock held, then clears the current mutator and releases the lock.
        try {
            try {
                return block(receiver)
            } finally {
                val currentMutator = mutatorMutex.a
                // Spins only while the swap fails and the slot still holds this mutator. If
                // another mutator has replaced it, the loop exits without clearing it.
                while (!currentMutator.compareAndSet(mutator, null) && currentMutator.get() === mutator) {
                }
            }
        } finally {
            // In the outer finally, so the lock is released even if the block or the clearing
            // throws.
            lock.unlock(null)
        }
    }


    suspend fun loadPostPlayData(context: Context, autoPlayEnabled: MutableState<Boolean>, controller: PlayerController, recsAutoPlayItemId: ItemIdHolder, item: MutableState<MediaItem?>, recommendations: MutableState<List<MediaItem>?>){
        // With autoplay off, no state is touched.
        if (!autoPlayEnabled.value) return
        try {
            // A failed mute is ignored so post-play data still loads.
            controller.setVolume(0)
        } catch (_: Throwable) {
        }
        val store = com.galvevan.tv.data.SessionStore(context)
        // Without a saved session, nothing is fetched and both holders keep their previous values.
        val session = store.load() ?: return
        val api =
            com.galvevan.tv.data.GalvevanClient.create(session.serverUrl, session.token)
        // Each fetch is caught on its own, so a failed item fetch does not stop the
        // recommendations fetch.
        val itemResult = runCatching { item.value = api.item(recsAutoPlayItemId.id) }
        itemResult.exceptionOrNull()?.let {
            android.util.Log.w("PlayerScreen", "post-play: item fetch failed", it)
        }
        val recs = runCatching {
            recommendations.value = api.recommendations(
                id = recsAutoPlayItemId.id,
                limit = 15,
            ).items.map { it.item }
        }
        recs.exceptionOrNull()?.let {
            android.util.Log.w("PlayerScreen", "post-play: recommendations fetch failed", it)
            // On failure the list is emptied rather than left at its previous value.
            recommendations.value = emptyList()
        }
    }


}
