/*
 * Prepares a player view model for playback: it shows a loading state, loads the stored session or
 * stops with an error state, builds an API client and works out the resume position. It then
 * starts progress reporting, keep-alive and an ABR probe, resolves playback defaults and
 * auto-picks audio and subtitle tracks. Reporting and keep-alive run in the caller's scope, but
 * the ABR job lives in the view model's scope. The subtitle pick reads the audio index only after
 * selectAudioTrack has run.
 */
package unnamed

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.galvevan.tv.data.GalvevanApi
import com.galvevan.tv.data.GalvevanClient
import com.galvevan.tv.data.pickAutoSubtitle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Loads the session, resolves where playback starts and picks the initial audio and subtitle tracks.
 */
suspend fun CoroutineScope.startPlayback(
    viewModel: PlayerViewModel2,
    itemId: Long,
    startFromZero: Boolean,
) {
    viewModel.playbackState.value = PlaybackLoading

    val session = viewModel.sessionStore.load()
    if (session == null) {
        viewModel.playbackState.value = PlaybackError("Sesión no disponible")
        return
    }
    viewModel.session   = session
    viewModel.fallbackToken = session.token

    val api: GalvevanApi = GalvevanClient.create(session.serverUrl, session.token)

    // A failed progress request also falls back to 0.0, so 8.0 resumes at 0.0 and 42.5 resumes at
    // 42.5.
    val resumeAt = if (startFromZero) {
        Log.i("PlayerVM", "start: startFromZero — ignoring saved progress for item $itemId")
        0.0
    } else {
        // Saved positions of 10 seconds or less start from the beginning
        runCatching { api.progress(itemId).position }.getOrDefault(0.0).let { pos ->
            if (pos > 10.0) pos else 0.0
        }
    }

    launch { viewModel.reportProgress(api, itemId) }
    launch { viewModel.keepSessionAlive(api, itemId) }

    // Cancelling first leaves only one probe job running when playback starts again.
    viewModel.abrJob?.cancel()

    viewModel.abrJob = viewModel.viewModelScope.launch {
        viewModel.runAbrProbe()
    }

    // With no cached height, initialHeight is omitted and resolvePlaybackDefaults uses its own
    // default.
    val savedHeight = viewModel.qualityStore.load()
    if (savedHeight != null) {
        Log.i("[abr]", "smart start: cached height = ${savedHeight}p → skipping direct-play probe")
        viewModel.resolvePlaybackDefaults(
            api,
            null,
            resumeAt = resumeAt,
            initialHeight = savedHeight,
        )
    } else {
        viewModel.resolvePlaybackDefaults(
            api,
            null,
            resumeAt = resumeAt,
        )
    }

    // Audio auto-selection
    viewModel.selectAudioTrack(api)

    // Subtitle auto-selection based on the selected audio language
    val selectedAudioLang = viewModel.audioTracks.getOrNull(viewModel.audioIndexState.value)?.language
    // If the audio index is out of range, getOrNull yields null and the pick runs with no audio
    // language.
    val autoSubIndex = pickAutoSubtitle(viewModel.subtitleTracks, selectedAudioLang)
    // A null result leaves subtitleIndexState unchanged.
    if (autoSubIndex != null) {
        viewModel.subtitleIndexState.value = autoSubIndex
        val chosen = viewModel.subtitleTracks.getOrNull(autoSubIndex)
        Log.i(
            "PlayerVM",
            "subtitle auto-on → index $autoSubIndex " +
                "(sub lang=${chosen?.language} title=${chosen?.title} forced=${chosen?.isForced}; " +
                "audio lang=$selectedAudioLang)",
        )
    } else {
        Log.i("PlayerVM", "no auto-subtitle — off (audio lang=$selectedAudioLang)")
    }
}
