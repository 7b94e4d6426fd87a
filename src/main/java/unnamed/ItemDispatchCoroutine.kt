package unnamed

/**
 * The receiver scope is handed to StepHandler along with owner.
 */
internal suspend fun StepScope.runStepMotion(target: Float, spec: MotionSpec, owner: StepOwner) {
    // 18 selects the step behaviour inside StepHandler
    Motion.start(target, spec, onStep = StepHandler(owner, 18, this))
}
