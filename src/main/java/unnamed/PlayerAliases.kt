package unnamed

import kotlinx.coroutines.cancel

/** The outlined hashCode step of data classes: (h + s.hashCode()) * m. */
object HashUtil {
    @JvmStatic fun combine(h: Int, m: Int, s: String?): Int = (h + (s?.hashCode() ?: 0)) * m
}

/** The outlined toString tail of data classes: appends [value] and [suffix], then builds. */
object StringBuilderUtil {
    @JvmStatic fun appendAndClose(sb: StringBuilder, value: String?, suffix: String): String = sb.append(value).append(suffix).toString()
}


/** Merged helpers: coroutineScope (z). */
object gf3 {
    /** The quality icon, built once. */
    @JvmField var s: c61? = null
    /** LayoutNodeOwners' default (its library is unknown). */
    @JvmStatic fun d(): xb0 = libraryPrivate("gf3.d")
    suspend fun <R> z(block: suspend kotlinx.coroutines.CoroutineScope.() -> R): R = kotlinx.coroutines.coroutineScope(block)
}


/** Job, as its short name types it (b23 is one). */
interface rb1 : kotlinx.coroutines.Job {
    /** cancel(cause). */
    fun d(cause: java.util.concurrent.CancellationException?) = cancel(cause)
}

/** Player listener of the ABR monitor: hands playback states to [helper]. */
class PlaybackHelperListener(private val helper: PlaybackHelper, @Suppress("UNUSED_PARAMETER") player: bm0) : ra2 {
    override fun y(playbackState: Int) = helper.onPlaybackStateChanged(playbackState)
}


/** Library lambdas (Function1) by kind: 3 joinToString's transform of a badge (a word's initial); 6 the player's first event sink, which drops every event; 12 the player screen's empty DisposableEffect. */
class zi1(@JvmField val kind: Int) : mu0 {
    override fun invoke(p1: Any?): Any? = when (kind) {
        3 -> (p1 as String).take(1)
        12 -> (p1 as androidx.compose.runtime.DisposableEffectScope).onDispose { }
        else -> Unit
    }
}

/** fadeIn (a) and fadeOut (b) with their animation spec; bit 2 of defaults leaves the start/end alpha at 0. */
object wj0 {
    @JvmStatic fun a(spec: androidx.compose.animation.core.FiniteAnimationSpec<Float>, defaults: Int) = androidx.compose.animation.fadeIn(spec)
    @JvmStatic fun b(spec: androidx.compose.animation.core.FiniteAnimationSpec<Float>, defaults: Int) = androidx.compose.animation.fadeOut(spec)
}

/** mutableLongStateOf: the player's position in ms; f() reads it. */
class PositionState(initial: Long) : androidx.compose.runtime.MutableLongState by androidx.compose.runtime.mutableLongStateOf(initial) {
    fun f() = longValue
}

// progressLoop's names (PlayerOverlayCoroutine): the player and the position state.
typealias PlaybackController = PlayerController
/** mutableLongStateOf: seekTo sets it, durationMillis reads it. */
fun PositionState.seekTo(positionMs: Long) { longValue = positionMs }
fun PositionState.durationMillis() = f()

/** The outlined string concatenation of PlayerCoroutine2's audio log line: a StringBuilder with its first five parts. */
object LogMessages {
    @JvmStatic fun build(a: String, b: Int, c: String, d: Int, e: String): StringBuilder = StringBuilder(a).append(b).append(c).append(d).append(e)
}
