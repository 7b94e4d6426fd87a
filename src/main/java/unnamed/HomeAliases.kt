package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.runtime.MutableState

// Library names of the home screen's files, joined to Compose (see ComposerBridge).

/** MutableState (R8 name), as the Java dialects hold it: MutableValue is the one class. */
interface wx1 : MutableState<Any?>

/** FocusRequester (R8 name); a(requester) = requestFocus. FocusHandle is the one class. */
interface ds0 {
    fun requestFocus()
    /** requestFocus, by the name DelayedRefreshCoroutine gives it. */
    fun reset() = requestFocus()

    companion object {
        @JvmStatic fun a(target: ds0) = target.requestFocus()
    }
}

/** FocusRequester, as DelayedReleaseCoroutine names it: release = requestFocus. */
interface ReleaseTarget : ds0 {
    companion object {
        @JvmStatic fun release(target: ds0) = ds0.a(target)
    }
}

/** FocusRequester, as PollLoop names it: release = requestFocus. */
interface ImageSettings : ReleaseTarget {
    companion object {
        @JvmStatic fun release(target: ds0) = ds0.a(target)
    }
}

/** Animatable<Float> of the hero's fades. */
typealias FadeAnimator = Animatable<Float, AnimationVector1D>

/** tween(durationMillis, delayMillis, easing); a null easing is the default one. */
object AnimationSpecs {
    @JvmStatic @JvmOverloads
    fun <T> tween(durationMillis: Int, delayMillis: Int = 0, easing: androidx.compose.animation.core.Easing? = null, defaults: Int = 0): TweenSpec<T> =
        TweenSpec(durationMillis, delayMillis, easing ?: FastOutSlowInEasing)
}

/** The hero's easing curves. */
object Easing {
    @JvmField val standard: androidx.compose.animation.core.Easing = FastOutSlowInEasing
    @JvmField val rise: androidx.compose.animation.core.Easing = LinearOutSlowInEasing
    @JvmField val dim: androidx.compose.animation.core.Easing = FastOutLinearInEasing
}
