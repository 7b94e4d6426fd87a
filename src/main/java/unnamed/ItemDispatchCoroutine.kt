package unnamed

import androidx.compose.animation.core.AnimationSpec

/**
 * The receiver scope is handed to StepHandler along with owner.
 */
internal suspend fun StepScope.runStepMotion(target: Float, spec: AnimationSpec<Any?>, owner: StepOwner) {
    // 18 selects the step behaviour inside StepHandler
    Motion.start(target, spec, onStep = StepHandler(owner, 18, this))
}
