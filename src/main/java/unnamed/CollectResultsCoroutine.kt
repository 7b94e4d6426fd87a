/*
 * Loads a page from the repository, lets each queued handler update the shared holder through a
 * DataUpdater, then clears the handlers and marks the state initialized under the mutex. The
 * result pairs the final value's hash with the repository counter's count.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class CollectResultsCoroutine(private val repository: DataStorage, private val tasks: TaskHolder) {
    suspend fun collect(): Message {
        val lock = Mutex()
        val state = InitializerState()
        val holder = DataHolder()
        val page = repository.load(true)
        holder.value = page.body
        val collector = DataUpdater(lock, state, holder, repository)
        tasks.handlers?.forEach { handler ->
            handler.invoke(collector)
        }
        tasks.handlers = null
        lock.withLock {
            state.initialized = true
        }
        val value = holder.value
        // A null value yields a hash of 0.
        var h = value?.hashCode() ?: 0
        val c = repository.counter().count()
        return Message(h, c, value)
    }
}
