/*
 * Each extension starts or finishes one part of the owner's controller.
 */
package unnamed

internal suspend fun FlowOwner.collectFirst() {
    controller.primary.start()
}

internal suspend fun FlowOwner.collectSecond() {
    controller.secondary.finish()
}
