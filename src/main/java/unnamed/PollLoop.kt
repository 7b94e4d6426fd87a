/*
 * Checks state 12 times at 130 ms intervals and calls ImageSettings.release(player) on every check
 * that finds it false, so release can run more than once.
 */
package unnamed

import kotlinx.coroutines.delay

class PollLoop(private val state: wx1, private val player: ImageSettings) {
    suspend fun run() {
        repeat(12) {
            if (!(state.value as Boolean)) {
                try {
                    ImageSettings.release(player)
                } catch (e: Throwable) {
                    // failures are ignored; the loop keeps going
                }
            }
            delay(130)
        }
    }
}
