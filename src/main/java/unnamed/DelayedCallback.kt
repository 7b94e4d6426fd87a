/*
 * Waits 6000 ms when variant is 0 and 480 ms otherwise, then calls onSwitched, but only if the
 * flag is enabled when run starts.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal class DelayedCallback(private val variant: Int, private val target: OnSwitchedCallback, private val enabledFlag: MutableState<Boolean>) {
    private val delayMillis = if (variant == 0) 6000L else 480L

    suspend fun run() {
        if (enabledFlag.value) {
            delay(delayMillis)
            target.onSwitched()
        }
    }
}
