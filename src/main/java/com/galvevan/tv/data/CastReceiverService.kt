package com.galvevan.tv.data

import android.content.Context
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Background poll loop that receives cast dispatches for this TV.
 *
 * Flow per iteration:
 *   1. Poll castPending for a dispatched item
 *   2. On a valid dispatch: acknowledge it, then CastReceiverBus.emit(...) on success
 *   3. On failure / error: short sleep, retry
 *
 * start() launches a single job on a supervisor scope; calling it again while
 * the job is active does nothing. SessionStore is read each iteration so a
 * sign-in/logout takes effect without restarting the loop.
 */
object CastReceiverService {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var job: Job? = null

    fun start(context: Context) {
        if (job?.isActive == true) return
        job = scope.launch { loop(context) }
    }

    private suspend fun loop(context: Context) {
        // The session is loaded on every pass, so a sign-in or logout is picked up without
        // restarting the loop.
        val store = SessionStore(context)
        while (true) {
            val session = store.load()
            if (session == null) {
                // With nobody signed in, the session is checked again every 5 seconds.
                delay(5_000); continue
            }
            try {
                // The client is rebuilt each pass so a changed server URL or token applies right
                // away.
                val api = GalvevanClient.create(session.serverUrl, session.token)
                val resp = api.castPending()
                if (!resp.isSuccessful) {
                    Log.w("CastReceiver", "poll ${resp.code()} — backoff")
                    delay(2_000); continue
                }
                val pending = resp.body()
                // A zero or negative itemId or a blank dispatchId counts as no dispatch, and
                // polling resumes with no delay.
                if (pending != null && pending.itemId > 0 && !pending.dispatchId.isBlank()) {
                    Log.i("CastReceiver", "dispatch received itemId=${pending.itemId} startTime=${pending.positionSeconds}s (${pending.dispatchId.take(8)}…)")
                    // The ack comes first, and the item is emitted only if the ack succeeds, so a
                    // failed ack plays nothing and waits for the dispatch to come back on a later
                    // poll.
                    runCatching { api.castAck(pending.dispatchId) }
                        .onFailure {
                            Log.w("CastReceiver", "ack failed for ${pending.dispatchId} — will re-poll")
                            delay(2_000)
                        }
                        .onSuccess {
                            CastReceiverBus.emit(pending.itemId, pending.positionSeconds)
                        }
                }
                // No valid dispatch: poll again immediately.
            } catch (e: Exception) {
                // Any failure: short backoff, then retry.
                delay(2_000)
            }
        }
    }
}
