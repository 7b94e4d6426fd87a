/*
 * Runs block on Dispatchers.IO inside runInterruptible while holding one permit of semaphore,
 * which limits how many blocks run at once.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore

class SemaphoreRunner(
    @JvmField val owner: z51,
    @JvmField val dispatcher: i42,
    @JvmField val semaphore: Semaphore,
    @JvmField val block: jl0
) {
    suspend fun run(): l60 {
        semaphore.acquire()
        try {
            return runInterruptible(Dispatchers.IO) {
                block()
            }
        } finally {
            // Releasing in finally returns the permit even when block throws or the coroutine is
            // cancelled.
            semaphore.release()
        }
    }
}
