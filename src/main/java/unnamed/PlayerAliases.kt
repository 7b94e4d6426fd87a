package unnamed

import kotlinx.coroutines.cancel

/** R8's outlined hashCode step of data classes: (h + s.hashCode()) * m. */
object HashUtil {
    @JvmStatic fun combine(h: Int, m: Int, s: String?): Int = (h + (s?.hashCode() ?: 0)) * m
}

/** R8's outlined toString tail of data classes: appends [value] and [suffix], then builds. */
object StringBuilderUtil {
    @JvmStatic fun appendAndClose(sb: StringBuilder, value: String?, suffix: String): String = sb.append(value).append(suffix).toString()
}

/** R8-merged string helpers: string templates the compiler outlined. */
object qf2 {
    @JvmStatic fun i(a: String, b: String, c: String) = a + b + c
    @JvmStatic fun g(a: String, b: Int) = a + b
    @JvmStatic fun m(a: String, b: Int, c: String, d: Int, e: String): StringBuilder = StringBuilder(a).append(b).append(c).append(d).append(e)
}

/** R8-merged helpers: checkState (t) and CoroutineScope.cancel (m). */
object gf3 {
    @JvmStatic fun t(expression: Boolean) = androidx.media3.common.util.Assertions.checkState(expression)
    @JvmStatic fun m(scope: kotlinx.coroutines.CoroutineScope, cause: java.util.concurrent.CancellationException?) = scope.cancel(cause)
}

/** R8-merged helpers: coerceIn (i). */
object e91 {
    @JvmStatic fun i(value: Int, min: Int, max: Int) = value.coerceIn(min, max)
}

/** R8-merged helpers: Util.constrainValue (h). */
object vh3 {
    @JvmStatic fun h(value: Float, min: Float, max: Float) = androidx.media3.common.util.Util.constrainValue(value, min, max)
}

/** Job, as its R8 name types it (b23 is one). */
interface rb1 : kotlinx.coroutines.Job {
    /** cancel(cause). */
    fun d(cause: java.util.concurrent.CancellationException?) = cancel(cause)
}

/** Player listener of the ABR monitor: hands playback states to [helper]. */
class PlaybackHelperListener(private val helper: PlaybackHelper, @Suppress("UNUSED_PARAMETER") player: bm0) : ra2 {
    override fun y(playbackState: Int) = helper.onPlaybackStateChanged(playbackState)
}

/** Library lambdas (Function1) by kind: 6 the player's first event sink, which drops every event. */
class zi1(@JvmField val kind: Int) : mu0 {
    override fun invoke(p1: Any?): Any? = Unit
}
