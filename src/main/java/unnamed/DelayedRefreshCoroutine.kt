package unnamed

import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Anything reset throws is caught, so run never fails once the delay has elapsed.
 */
public class DelayedRefreshCoroutine(
    private val target: Any?,
    private val variant: Int,
) : EffectBlock {
    /** The suspend-lambda form SearchScreenKt builds (its field's focus, completion, variant): a LaunchedEffect block that focuses the field. */
    constructor(target: Any?, completion: Any?, variant: Int) : this(target, variant)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (suspend { run() }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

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
            (target as FocusRequesterRef).reset()
        } catch (e: Throwable) {
        }
    }
}
