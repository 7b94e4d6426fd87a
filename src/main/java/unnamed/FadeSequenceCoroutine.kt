/*
 * Suspending extensions on a float Animatable that tween its value to a fixed target of 0.5, 1 or
 * 0, each with its own easing and a number in the name matching the first tween argument. Each
 * call suspends until its animation ends, so callers can chain them in order, and starting one
 * cancels any animation already running on the same Animatable.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing

internal suspend fun Animatable<Float, AnimationVector1D>.fadeToHalf() {
    animateTo(0.5f, AnimationSpecs.tween(550, easing = FastOutLinearInEasing))
}

internal suspend fun Animatable<Float, AnimationVector1D>.fadeToFull650() {
    animateTo(1f, AnimationSpecs.tween(650, easing = FastOutSlowInEasing))
}

internal suspend fun Animatable<Float, AnimationVector1D>.fadeToFull420() {
    animateTo(1f, AnimationSpecs.tween(420, easing = LinearOutSlowInEasing))
}

internal suspend fun Animatable<Float, AnimationVector1D>.fadeToZero700() {
    animateTo(0f, AnimationSpecs.tween(700, easing = FastOutSlowInEasing))
}

internal suspend fun Animatable<Float, AnimationVector1D>.fadeToZero560() {
    animateTo(0f, AnimationSpecs.tween(560, easing = FastOutSlowInEasing))
}

internal suspend fun Animatable<Float, AnimationVector1D>.delayThenFadeToFull750() {
    // The wait comes before animateTo, so the value stays unchanged for the whole delay.
    DelayUtils.delay(400L)
    animateTo(1f, AnimationSpecs.tween(750, easing = FastOutSlowInEasing))
}

internal suspend fun Animatable<Float, AnimationVector1D>.delayThenFadeToFull900() {
    DelayUtils.delay(650L)
    animateTo(1f, AnimationSpecs.tween(900, easing = FastOutSlowInEasing))
}
