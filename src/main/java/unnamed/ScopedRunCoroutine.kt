/*
 * Runs a ProfileSelectCoroutine through the owner's dispatcher at default priority, bound to the
 * calling scope's job, while the owner is flagged running. On both normal and failing exits it
 * clears running and busy and finishes the guard.
 */
package unnamed

import androidx.compose.foundation.MutatePriority
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job

class ScopedRunCoroutine(private val owner: ProfileRepository, private val gate: TaskGroup, private val request: ProfileRequest, private val timeout: Long) {
    suspend fun run(scope: CoroutineScope) {
        val guard = owner.guard
        var err: CancellationException? = null
        val job = scope.coroutineContext.job
        try {
            owner.running = true
            try {
                owner.dispatcher.execute(MutatePriority.Default, ProfileSelectCoroutine(gate, owner, request, timeout, job, null))
                // Reached only when execute returns normally.
                guard.complete()
            } catch (e: CancellationException) {
                // Kept so the outer handler can pass the cancellation to guard.finish before
                // rethrowing.
                err = e
                throw e
            }
        } catch(e: Throwable) {
            owner.running = false
            guard.finish(err)
            owner.busy = false
            throw e
        }
        owner.running = false
        guard.finish(err)
        owner.busy = false
    }
}
