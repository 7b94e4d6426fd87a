/*
 * Finishes playback by deciding whether to save the final position, then ending the session and
 * the stream. Progress is saved only past 10 seconds, for a positive item id, when any resume
 * target past 30 seconds was reached and the position is within 105% of a known duration;
 * otherwise the reason is logged. Each server call ignores its own failure.
 */
package unnamed

import android.util.Log
import com.galvevan.tv.data.GalvevanClient
import com.galvevan.tv.data.ProgressBody
import com.galvevan.tv.data.Session

/**
 * Final progress save, session end and stream release.
 */
internal suspend fun finishPlayback(
    session: Session,
    viewModel: PlayerViewModel2,
    finalPosition: Double,
    pid: Long,
    sid: String?,
    sessionToken: String?,
) {
    val api = GalvevanClient.create(session.serverUrl, session.token)
    val loadStartMillis = viewModel.loadStartMillis
    val wallElapsed = (System.currentTimeMillis() - loadStartMillis) / 1000.0
    val timeToTarget = viewModel.lastSeekMillis - loadStartMillis
    // For example, with requested 120s and pendingSeek 100s, 100 is below 110, so the resume
    // counts as failed and nothing is saved.
    val requested = viewModel.startPosition
    // A resume target past 30s counts as failed when it was never reached
    // or playback ended too soon after loading.
    val seekedToResume =
        !(requested > 30.0 &&
            (viewModel.pendingSeek < requested - 10.0 || finalPosition < wallElapsed + 10.0))
    // A final position beyond 105% of the duration is not trusted.
    val duration = viewModel.sourceDuration
    // A duration of zero or less disables this check; with a duration of 100s, a final position of
    // 106s is rejected.
    val overshootDetected = duration > 0.0 && finalPosition > 1.05 * duration
    if (finalPosition > 10.0 && pid > 0 && seekedToResume && !overshootDetected) {
        Log.i(
            "PlayerVM",
            "finish: saving progress ${finalPosition}s for item $pid " +
                "(requested=$requested " +
                "maxReached=${viewModel.pendingSeek} " +
                "wallElapsed=${wallElapsed}s " +
                "timeToTarget=${timeToTarget}ms)",
        )
        runCatching { api.saveProgress(pid, ProgressBody(finalPosition)) }
    } else {
        // Overshoot is reported ahead of a failed seek when both hold.
        val why = when {
            overshootDetected ->
                "overshoot: finalPos=${finalPosition}s > duration=${duration}s × 1.05 " +
                    "(streamOffset=${viewModel.streamOffset}s probable corrupto)"
            !seekedToResume ->
                "seek failed: requested=$requested " +
                    "maxReached=${viewModel.pendingSeek} " +
                    "finalPos=$finalPosition wallElapsed=${wallElapsed}s"
            else -> "${finalPosition}s < 10s threshold"
        }
        Log.w(
            "PlayerVM",
            "finish: NOT saving progress ($why) for item $pid — preserves previous saved position",
        )
    }
    // The session and the stream are ended whether or not progress was saved.
    if (sid != null) runCatching { api.endSession(sid) }
    if (sessionToken != null) runCatching { api.endPlaybackStream(sessionToken) }
}
