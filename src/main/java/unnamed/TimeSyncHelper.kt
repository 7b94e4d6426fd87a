/*
 * Holds shared instances and two helpers. awaitLatency submits u(...) through source.f at Default
 * priority, then maps delta.i through source.h into a b12. FlingStep runs a block in source.c.b's
 * context and writes its result back into result.i.
 */
package unnamed

import androidx.compose.foundation.MutatePriority
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

object TimeSyncHelper {
    @JvmField
    val clock = dr2(29)
    @JvmField
    val proxy = ps2()
    @JvmField
    val runner = sd0(1)
    @JvmField
    val tracker = qs2()

    @JvmStatic
    suspend fun awaitLatency(source: ft2, latency: Long): b12 {
        val delta = ol2()
        source.f(
            MutatePriority.Default,
            u(source, latency, delta, null, 2)
        )
        return b12(source.h(delta.i))
    }

    @JvmStatic
    fun createSource(state: b93, orientation: m42, reverse: Boolean, enabled: Boolean, config: zw1): su1 {
        return os2(state, orientation, reverse, enabled, config)
    }
}

class FlingStep(private val source: ft2, private val result: ql2, private val available: Long) {
    suspend fun run(scope: dt2) {
        val horizontal = m42.Horizontal
        val reverseScope = ei1(source, 1, scope)
        val behavior = source.c
        // result.i is read before withContext suspends, and the new value written afterwards is
        // built from this start.
        val start = result.i
        // The horizontal case passes si3.b(available) and any other orientation passes
        // si3.c(available), each first mapped through source.d.
        val initial = source.d(if (source.d == horizontal) si3.b(available) else si3.c(available))

        // the fling block runs in the behavior's context and yields the velocity to report
        @Suppress("UNCHECKED_CAST")
        val left = withContext(
            behavior.b,
            d80(initial, behavior, reverseScope, null) as suspend CoroutineScope.() -> Number
        )

        val reversed = source.d(left.toFloat())
        // Horizontal puts reversed in the second argument with 0.0f third; otherwise reversed goes
        // third with 0.0f second.
        result.i = if (source.d == horizontal) si3.a(start, reversed, 0.0f, 2) else si3.a(start, 0.0f, reversed, 1)
    }
}
