package unnamed

import kotlinx.coroutines.delay

/**
 * Anything reset throws is caught, so run never fails once the delay has elapsed.
 */
public class DelayedRefreshCoroutine(
    private val target: ds0,
    private val variant: Int,
) {
    public suspend fun run() {
        // Each variant waits a different time before resetting.
        delay(
            when (variant) {
                0 -> 200L
                1 -> 320L
                else -> 120L
            },
        )
        try {
            target.reset()
        } catch (e: Throwable) {
        }
    }
}
