/*
 * Clears state after a pause chosen by mode. Mode 0 waits 800 ms and mode 1 waits 4000 ms, each
 * setting a true Boolean to false. Any other mode waits 5000 ms and nulls a Double.
 */
package unnamed

import kotlinx.coroutines.delay

class DelayedReset(private val state: wx1, val mode: Int)
{
    suspend fun handleEvent()
    {
        when (mode)
        {
            0 ->
            {
                // Returns without waiting when the flag is already false, so nothing is reset
                // twice.
                if (!(state.value as Boolean)) return
                delay(800L)
                state.value = false
            }

            1 ->
            {
                if (!(state.value as Boolean)) return
                delay(4000L)
                state.value = false
            }
            else ->
            {
                if ((state.value as Double?) == null) return
                delay(5000L)
                state.value = null
            }
        }
    }
}
