/*
 * When enabled, delays, releases the target, then completes the producer.
 */
package unnamed

internal suspend fun ValueProducer.finishAfterDelay(enabled: Boolean, target: ReleaseTarget) {
    if (!enabled) return
    DelayUtils.delay(320L)
    // Release failures are swallowed, so complete() is still reached; when disabled, complete() is
    // never called.
    runCatching { ReleaseTarget.release(target) }
    complete()
}
