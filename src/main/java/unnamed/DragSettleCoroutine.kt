package unnamed

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.copy
import androidx.compose.animation.core.tween
import kotlin.jvm.internal.Ref
import kotlin.math.min
import kotlin.math.roundToInt

@Suppress("UNCHECKED_CAST")
private suspend fun ProfileScope.DragSettleCoroutine(
    knownSettling: Ref.FloatRef,
    trackRef: Ref.ObjectRef<Any?>,
    dragRef: Ref.ObjectRef<Any?>,
    snapPx: Float,
    focusRequesters: FocusScroller,
    step: Float,
    dragging: FocusSignal,
): Unit {
    var settleAgain = true
    // Repeats while a focus change arrives during or shortly after settling.
    while (settleAgain) {
        settleAgain = false
        val displacement = knownSettling.element - (trackRef.element as AnimationState<Float, AnimationVector1D>).value
        val dragDone = (dragRef.element as DragState).active
        // Animate only when no drag is active and the gap is at least one snap step; otherwise
        // jump straight to the target.
        if (!dragDone && !(Math.abs(displacement) < snapPx)) {
            val tmp = Math.signum(displacement) * snapPx
            focusRequesters.scrollBy(this, tmp)
            // Replace the track with a fresh state moved by one snap step.
            val old = trackRef.element as AnimationState<Float, AnimationVector1D>
            // Only the value moves by tmp; copy keeps old's other fields.
            val s = old.copy(value = old.value + tmp)
            trackRef.element = s
            // Duration in ms is the remaining distance over step, capped at 100; e.g. 300 left
            // with step 6 gives 50 ms.
            val dur = min(100, (Math.abs(knownSettling.element - s.value) / step).roundToInt())
            val track = trackRef.element as AnimationState<Float, AnimationVector1D>
            val targetOffset = knownSettling.element
            var previous = track.value
            // Scroll along with each animation frame and note any focus change on the way.
            track.animateTo(targetOffset, tween(dur, easing = LinearEasing), true) {
                focusRequesters.scrollBy(this@DragSettleCoroutine, value - previous)
                previous = value
                if (focusRequesters.pollFocus(dragRef, knownSettling, dragging)) settleAgain = true
            }
            // The wait is whatever remains of a 50 ms window after the animation, so it is 0 when
            // dur is 50.
            if (!settleAgain) {
                // Re-check after the animation so a change staged meanwhile isn't missed.
                settleAgain = focusRequesters.awaitFocus(dragRef, knownSettling, dragging, trackRef, 50L - dur)
            }
        } else {
            focusRequesters.scrollBy(this, displacement)
            // Loop again only if a focus change arrives within the wait.
            settleAgain = focusRequesters.awaitFocus(dragRef, knownSettling, dragging, trackRef, 50L)
        }
    }
}
