package unnamed

import android.app.Application
import android.util.Log
import com.galvevan.tv.data.CapabilityProbe
import com.galvevan.tv.data.CastStartRequest
import com.galvevan.tv.data.CastStartResponse
import com.galvevan.tv.data.IntroCreditsMarkers
import com.galvevan.tv.data.GalvevanApi
import com.galvevan.tv.data.GalvevanClient
import com.galvevan.tv.data.LastEpisodeStore
import com.galvevan.tv.data.PlaybackQualityStore
import com.galvevan.tv.data.PlaybackResponse
import com.galvevan.tv.data.QualitySelection
import com.galvevan.tv.data.ResolvedAudioTrack
import com.galvevan.tv.data.ResolvedSubtitleTrack
import com.galvevan.tv.data.DeviceLimitError
import com.galvevan.tv.data.SeriesEpisodesResponse
import com.galvevan.tv.data.Session
import com.galvevan.tv.data.SessionStore
import com.galvevan.tv.data.pickPreferredAudio
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

// ── ViewModel ────────────────────────────────────────────────────────────────

class PlayerViewModel2(application: Application) : jb(application) {

    val sessionStore = SessionStore(application)
    private val lastEpisodeStore = LastEpisodeStore(application)
    internal val qualityStore = PlaybackQualityStore(application)

    @JvmField internal var session: Session? = null
    internal var playbackJob: Job? = null
    private var resolveJob: Job? = null
    /** reset's resolve of the new item; the next reset cancels it, so its late answer never posts under another item. */
    private var itemResolveJob: Job? = null
    private var subsJob: Job? = null

    private val _playback = MutableStateFlow<PlaybackState>(PlaybackLoading)
    @JvmField val playback: StateFlow<PlaybackState> = _playback.asStateFlow()

    private val _notice = MutableStateFlow<String?>(null)
    val notice: StateFlow<String?> = _notice.asStateFlow()

    private val _skipMarkers = MutableStateFlow<IntroCreditsMarkers?>(null)
    @JvmField val skipMarkers: StateFlow<IntroCreditsMarkers?> = _skipMarkers.asStateFlow()

    private val playbackMutex = Mutex()

    internal var itemId: Long = 0

    private val _audioIndex = MutableStateFlow(0)
    @JvmField val audioIndex: StateFlow<Int> = _audioIndex.asStateFlow()

    // ── Variables de HLS / stream ────────────────────────────────────────────────────────

    @JvmField internal var isHls: Boolean = false
    internal var serverAudioIndex: Int = 0
    @JvmField internal var sourceHeight: Int? = null
    internal var sourceDuration: Double = 0.0
    @JvmField internal var streamOffset: Double = 0.0

    // ── Tracks de audio y subtítulos ──────────────────────────────────────────────
    @JvmField internal var audioTracks: List<ResolvedAudioTrack> = emptyList()
    @JvmField var subtitleTracks: List<ResolvedSubtitleTrack> = emptyList()
    private val _selectedSubtitleIndex = MutableStateFlow(-1)
    @JvmField val selectedSubtitleIndex: StateFlow<Int> = _selectedSubtitleIndex.asStateFlow()

    /** Audio stream index sent to the server with each resolve. */
    @JvmField internal var selectedAudioIndex: Int? = null

    // ── Flag de auto-selección de audio ────────────────────────────────────────────
    internal var audioAutoSelected: Boolean = false

    // ── Estado de calidad / ABR ────────────────────────────────────────────────────────────────
    @JvmField internal var abrController: PlaybackHelper? = null
    private val _quality = MutableStateFlow(QualitySelection.AUTO)
    @JvmField val quality: StateFlow<QualitySelection> = _quality.asStateFlow()

    internal var currentTargetHeight: Int? = null
    internal var lastSwitchMillis: Long = 0L
    /** Epoch-millis at which a stable upgrade candidate was first observed. */
    internal var sustainStartMillis: Long = 0L
    internal var initMillis: Long = 0L

    // ── Position tracking / TimeWatched ───────────────────────────────────────────
    @JvmField internal var positionMillis: Long = 0L
    // progressLoop's content duration (s), end threshold (s; 0: none) and when playback reached it (ms; 0: not yet).
    internal var duration: Double = 0.0
    internal var endThreshold: Double = 0.0
    internal var handoffMillis: Long = 0L

    // ── Tracking de inicio (para TimeWatched) ─────────────────────────────────
    internal var loadStartMillis: Long = 0L
    internal var lastSeekMillis: Long = 0L

    // ── Token efímero para cast ─────────────────────────────────────────────
    internal var castToken: String? = null
    @JvmField internal var castStarted: Boolean = false

    // ── Episodio siguiente ─────────────────────────────────────────────────
    private val _nextEpisode = MutableStateFlow<NextEpisodeInfo?>(null)
    val nextEpisode: StateFlow<NextEpisodeInfo?> = _nextEpisode.asStateFlow()

    internal var nextEpisodeId: Long? = null
    internal var nextSeriesTitle: String? = null
    internal var nextLabel: String? = null

    // ── Estados internos variados ──────────────────────────────────────────────────────
    internal var sessionJob: Job? = null
    internal var playbackStarted: Boolean = false
    internal var startPosition: Double = 0.0
    internal var pendingSeek: Double = 0.0
    @JvmField internal var sessionId: String? = null
    internal var abrJob: Job? = null
    @JvmField internal var method: String = ""
    internal var pendingUrl: String? = null
    internal var prepared: Boolean = false
    internal var switchCount: Int = 0
    internal var isPreparing: Boolean = false
    internal var fallbackToken: String? = null
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The account's device limit refused this stream (now-playing registration, 409); null once it starts. */
    @JvmField val deviceLimitError = MutableStateFlow<DeviceLimitError?>(null)

    // Names TrackSelectionUi gives the states above.
    @JvmField val uiState = playback
    @JvmField val introCreditsMarkers = skipMarkers
    @JvmField val selectedQuality = quality
    /** The item's trickplay sprites for the seek preview (none while the server sends none). */
    @JvmField val controlsState = MutableStateFlow<FrameSheet?>(null)

    /** A quality picked in the panel: remembered, and the stream resolved again at that height from where it is. */
    fun selectQuality(selection: QualitySelection) {
        if (selection == _quality.value) return
        _quality.value = selection
        val current = session ?: return
        val position = (positionMillis / 1000.0 + streamOffset).coerceAtLeast(0.0)
        viewModelScope.launch {
            selection.height?.let { qualityStore.save(it) }
            val api = GalvevanClient.create(current.serverUrl, current.token)
            sessionId?.let { runCatching { api.endSession(it) } }
            resolvePlayback(api, position, maxVideoHeight = selection.height)
        }
    }

    // Names startPlayback (PlaybackStartCoroutine) gives the members above.
    @JvmField internal val playbackState = o23(_playback)
    @JvmField internal val audioIndexState = o23(_audioIndex)
    @JvmField internal val subtitleIndexState = o23(_selectedSubtitleIndex)
    internal suspend fun resolvePlaybackDefaults(api: GalvevanApi, startTimeSec: Double?, resumeAt: Double = 0.0, initialHeight: Int? = null) =
        resolvePlayback(api, startTimeSec, resumeSec = resumeAt, maxVideoHeight = initialHeight)
    internal suspend fun selectAudioTrack(api: GalvevanApi) = autoSelectAudio(api)
    /** Progress and now-playing loop of the item (the sessionJob's body). */
    internal suspend fun reportProgress(api: GalvevanApi, itemId: Long) = kotlinx.coroutines.coroutineScope { SessionResume(this@PlayerViewModel2, api, startPosition, null).invoke(this) }
    /** The 30 s keepalive of the transcode session playing. */
    internal suspend fun keepSessionAlive(api: GalvevanApi, itemId: Long): Nothing {
        while (true) { delay(30000L); sessionId?.let { runCatching { api.keepalive(it) } } }
    }
    /** The ABR upgrade check, every 5 s while the item plays. */
    internal suspend fun runAbrProbe(): Nothing {
        while (true) { delay(5000L); maybeUpgradeQuality() }
    }

    companion object {
        /** onDowngradeRequested with the monitor's sample when none is given (PlaybackContinuation's call). */
        @JvmStatic suspend fun downgradeQuality(vm: PlayerViewModel2, sample: BandwidthSample?) {
            vm.onDowngradeRequested(sample ?: vm.abrController?.sample ?: return)
        }
    }

    /**
     * Checks whether the measured bandwidth has stayed high enough to step up to the
     * next rung of the quality ladder, and re-resolves at that height once it has.
     */
    internal suspend fun maybeUpgradeQuality() {
        val now = System.currentTimeMillis()
        val controller = abrController ?: return
        val sample = controller.sample
        if (_quality.value != QualitySelection.AUTO) {
            sustainStartMillis = 0L
            return
        }
        val currentHeight = currentTargetHeight
        if (currentHeight == null) {
            sustainStartMillis = 0L
            return
        }
        val lastSwitch = lastSwitchMillis
        // A 300000 ms (5 min) hold after any switch keeps a fresh rung from being upgraded again
        // right away. The sustain timer restarts once the hold ends.
        if (lastSwitch > 0L && now - lastSwitch < 300000L) {
            sustainStartMillis = 0L
            return
        }
        // The current height is saved once the hold has passed, before the underrun check. So a
        // rung that held for 5 minutes is remembered even if it later stalls.
        val stored = qualityStore.load()
        if (stored == null || stored != currentHeight) {
            qualityStore.save(currentHeight)
            Log.i("[abr]", "stable height saved to store: ${currentHeight}p (was ${stored ?: "null"})")
        }
        if (sample.underruns > 0) {
            sustainStartMillis = 0L
            return
        }
        var ladder: List<Int> = listOf(360, 480, 720, 1080)
        val maxHeight = sourceHeight
        if (maxHeight != null) {
            ladder = ladder.filter { it <= maxHeight }
        }
        val nextHeight = ladder.firstOrNull { it > currentHeight }
        if (nextHeight == null) {
            sustainStartMillis = 0L
            return
        }
        // Headroom is 1.5x the rung's nominal rate. For example, stepping up to 720p needs 3000000
        // * 1.5 = 4500000 bps measured.
        val requiredBps = ((when {
            nextHeight <= 360 -> 800000L
            nextHeight <= 480 -> 1500000L
            nextHeight <= 720 -> 3000000L
            nextHeight <= 1080 -> 6000000L
            else -> 22000000L
        }) * 1.5).toLong()
        val bandwidth = sample.bitrateBps
        if (bandwidth < requiredBps) {
            sustainStartMillis = 0L
            return
        }
        val sustainStart = sustainStartMillis
        // The first qualifying sample only starts the clock. The upgrade fires on a later call,
        // after 60000 ms of uninterrupted qualifying samples, because any failing check resets
        // sustainStartMillis to 0.
        if (sustainStart == 0L) {
            sustainStartMillis = now
            val detail = String.format("(bw=%.2f Mbps \u2265 %.2f Mbps required)", bandwidth / 1E06, requiredBps / 1E06)
            Log.i("[abr]", "upgrade candidate ${currentHeight}p \u2192 ${nextHeight}p starting sustain $detail")
            return
        }
        val sustained = now - sustainStart
        if (sustained < 60000L) return
        val position = (positionMillis / 1000.0 + streamOffset).coerceAtLeast(0.0)
        val detail = String.format("bw=%.2f Mbps, pos=%.1fs)", bandwidth / 1E06, position)
        Log.i(
            "[abr]",
            "UPGRADE: ${currentHeight}p \u2192 ${nextHeight}p (sustained ${sustained / 1000L}s, $detail",
        )
        // The switch time is recorded before the session check. A missing session therefore still
        // starts the cooldown.
        lastSwitchMillis = now
        sustainStartMillis = 0L
        val current = session ?: return
        val sid = sessionId
        val api = GalvevanClient.create(current.serverUrl, current.token)
        // The heartbeat for the old session is cancelled and that session ended before a new one
        // is resolved at the new height. A failed endSession is ignored.
        resolveJob?.cancel()
        if (sid != null) {
            runCatching { api.endSession(sid) }
        }
        resolvePlayback(api, position, maxVideoHeight = nextHeight)
    }

    /** Uri of the `#EXT-X-MAP` init segment of a media playlist, if any. */
    private fun findInitSegmentUri(playlist: String): String? {
        val mapLine = playlist.lineSequence()
            .map { it.trim() }
            .firstOrNull { it.startsWith("#EXT-X-MAP", ignoreCase = true) }
            ?: return null
        // Takes the quoted URI attribute. For example, #EXT-X-MAP:URI="init.mp4" gives init.mp4. A
        // missing or blank URI gives null.
        val uri = mapLine.substringAfter("URI=\"", "").substringBefore("\"")
        return if (!uri.isBlank()) uri else null
    }

    /** First non-comment line of a playlist. */
    private fun firstMediaUri(playlist: String): String? {
        for (line in playlist.lineSequence()) {
            val trimmed = line.trim()
            if (trimmed.isNotEmpty() && !trimmed.startsWith("#")) {
                return trimmed
            }
        }
        return null
    }

    /** Reads the first bytes of [url]; true when the server answers 2xx. */
    private fun probeUrl(url: String, token: String): Boolean = runCatching {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = "GET"
        connection.setRequestProperty("Authorization", "Bearer $token")
        connection.connectTimeout = 4000
        connection.readTimeout = 15000
        // Reads at most 2048 bytes. The probe checks reachability without downloading the segment.
        // Any exception counts as false.
        try {
            connection.inputStream.use { it.read(ByteArray(2048)) }
            connection.responseCode in 200..299
        } finally {
            connection.disconnect()
        }
    }.getOrDefault(false)

    /**
     * Returns null on any connection, HTTP or read failure, because HttpURLConnection throws on an
     * error status when inputStream is read.
     */
    private fun fetchPlaylist(url: String, token: String): String? = runCatching {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = "GET"
        connection.setRequestProperty("Authorization", "Bearer $token")
        connection.connectTimeout = 4000
        connection.readTimeout = 15000
        try {
            connection.inputStream.use { String(it.readBytes(), Charsets.UTF_8) }
        } finally {
            connection.disconnect()
        }
    }.getOrNull()

    internal suspend fun loadMarkers(api: GalvevanApi, itemId: Long) {
        try {
            val markers = api.markers(itemId)
            _skipMarkers.value = markers
            Log.i(
                "PlayerVM",
                "markers loaded for item $itemId: intro=${markers.introStart}..${markers.introEnd} credits=" +
                    "${markers.creditsStart}..${markers.creditsEnd} movieCreditsStart=${markers.movieCreditsStart}",
            )
        } catch (e: Exception) {
            Log.i("PlayerVM", "markers fetch failed (no skip buttons): " + e.javaClass.simpleName)
        }
    }

    internal suspend fun loadNextEpisode(api: GalvevanApi, itemId: Long) {
        try {
            Log.i("PlayerVM", "loadNextEpisode: querying episodes for item $itemId")
            val response: SeriesEpisodesResponse = api.seriesEpisodes(itemId)
            // Episodes are flattened across seasons, so the last episode of a season is followed
            // by the first of the next. nextId is null at the series end.
            val episodes = response.seasons.flatMap { season ->
                season.episodes.map { episode -> Pair(episode, season.seasonNumber) }
            }
            val currentIndex = episodes.indexOfFirst { it.first.id == itemId }
            Log.i("PlayerVM", "loadNextEpisode: series has ${episodes.size} eps; current idx=$currentIndex")
            if (currentIndex >= 0) {
                val (current, seasonNumber) = episodes[currentIndex]
                val nextId = episodes.getOrNull(currentIndex + 1)?.first?.id
                var seriesTitle = response.seriesTitle
                if (seriesTitle == null || seriesTitle.isBlank()) {
                    seriesTitle = null
                }
                var title: String? = current.title
                if (current.title.isBlank()) {
                    title = null
                }
                // The label names the current episode. For example, season 2 episode 5 titled
                // "Pilot" gives T2·E5 «Pilot».
                val label = "T$seasonNumber\u00b7E${current.episodeNumber}" +
                    (if (title != null) " \u00ab$title\u00bb" else "")
                Log.i("PlayerVM", "loadNextEpisode: nextId=$nextId series=\"$seriesTitle\" label=\"$label\"")
                val seriesTmdbId = response.seriesTmdbId
                if (seriesTmdbId != null) {
                    lastEpisodeStore.saveLastEpisode(seriesTmdbId, itemId)
                    Log.i("PlayerVM", "loadNextEpisode: stored last ep $itemId for series $seriesTmdbId")
                }
                nextEpisodeId = nextId
                nextSeriesTitle = seriesTitle
                nextLabel = label
                // If playback has not resolved yet (or still shows the item before), the fields above
                // are enough. resolvePlayback copies them into the state it posts; the update is
                // atomic, so a state it posts meanwhile is never replaced by an older copy.
                _playback.update { state ->
                    if (state is ItemIdHolder && state.id == itemId) state.copy(
                        nextEpisodeId = nextId,
                        nextSeriesTitle = seriesTitle,
                        nextLabel = label,
                    ) else state
                }
            }
        } catch (e: Exception) {
            Log.w("PlayerVM", "loadNextEpisode failed: ${e.javaClass.simpleName}: ${e.message}")
        }
    }

    /**
     * Picks the preferred audio track once per item; on a transcoded HLS stream a
     * different track needs a fresh server session.
     */
    internal suspend fun autoSelectAudio(api: GalvevanApi) {
        // The flag is set before the track list is inspected. A null preference or the re-resolve
        // below therefore never triggers a second auto-select for this item.
        if (audioAutoSelected) return
        audioAutoSelected = true
        val preferSurround = CapabilityProbe.supportsSurroundOutput(getApplication<Application>())
        val preferred = pickPreferredAudio(audioTracks, preferSurround)
        if (preferred == null) {
            Log.i("PlayerVM", "audio auto-select: no Spanish track \u2014 leaving the file default")
            return
        }
        selectedAudioIndex = preferred
        if (!isHls) {
            _audioIndex.value = preferred
        }
        val track = audioTracks.getOrNull(preferred)
        Log.i(
            "PlayerVM",
            "audio auto-select \u2192 ordinal $preferred (lang=${track?.language}, title=${track?.title}, ch=" +
                "${track?.channels}, preferSurround=$preferSurround); isHls=$isHls serverGave=$serverAudioIndex",
        )
        // Direct-play switches audio on the client through audioIndex. An HLS transcode has the
        // track baked in by the server, so a different track needs a new session, which
        // resolvePlayback requests using selectedAudioIndex.
        if (!isHls || preferred == serverAudioIndex) return
        Log.i("PlayerVM", "audio re-resolve (transcode): requesting audioStreamIndex=$preferred")
        val sid = sessionId
        resolveJob?.cancel()
        if (sid != null) {
            runCatching { api.endSession(sid) }
        }
        // Passing startPosition as resumeSec sends a live HLS stream through the resume re-resolve
        // with the position baked in.
        resolvePlayback(api, null, resumeSec = startPosition, maxVideoHeight = currentTargetHeight)
    }

    /** Steps one rung down the quality ladder after the controller reported stalls. */
    internal suspend fun onDowngradeRequested(sample: BandwidthSample) {
        val now = System.currentTimeMillis()
        val controller = abrController
        if (_quality.value != QualitySelection.AUTO) {
            controller?.clearDowngradeRequest()
            return
        }
        val sinceInit = now - initMillis
        // Downgrades are ignored for 10000 ms after reset(), which sets initMillis. Start-up
        // stalls do not count.
        if (sinceInit < 10000L) {
            Log.i("[abr]", "downgrade ignored: init lock active (${sinceInit}ms < 10000ms)")
            controller?.clearDowngradeRequest()
            return
        }
        val lastSwitch = lastSwitchMillis
        if (lastSwitch > 0L) {
            val sinceSwitch = now - lastSwitch
            // A downgrade needs only 60000 ms since the last switch, shorter than the 5 min
            // upgrade hold, so stepping down reacts faster than stepping up.
            if (sinceSwitch < 60000L) {
                Log.i("[abr]", "downgrade ignored: cooldown active (${sinceSwitch}ms < 60000ms)")
                controller?.clearDowngradeRequest()
                return
            }
        }
        val currentHeight = currentTargetHeight
        var ladder: List<Int> = listOf(1080, 720, 480, 360)
        val maxHeight = sourceHeight
        if (maxHeight != null) {
            ladder = ladder.filter { it <= maxHeight }
        }
        val targetHeight: Int? = when {
            ladder.isEmpty() -> null
            // With no current target (direct-play), the top rung at or below the source is chosen.
            // For example, a 720p source drops to a 720p transcode.
            currentHeight != null -> ladder.firstOrNull { it < currentHeight }
            else -> ladder.first()
        }
        if (targetHeight == null) {
            Log.w(
                "[abr]",
                "downgrade requested but already at floor (currentTarget=$currentTargetHeight, sourceHeight=" +
                    "$sourceHeight)",
            )
            // Every exit clears the controller's request, so the same stall report is not handled
            // twice.
            controller?.clearDowngradeRequest()
            return
        }
        val position = (positionMillis / 1000.0 + streamOffset).coerceAtLeast(0.0)
        val fromLabel = currentTargetHeight?.let { "${it}p" } ?: "direct-play"
        val bandwidthMbps = sample.bitrateBps / 1E06
        val detail = String.format("bw=%.2f Mbps, pos=%.1fs)", bandwidthMbps, position)
        Log.i("[abr]", "DOWNGRADE: $fromLabel \u2192 ${targetHeight}p (underruns=${sample.underruns}, $detail")
        lastSwitchMillis = now
        sustainStartMillis = 0L
        val current = session
        if (current == null) {
            controller?.clearDowngradeRequest()
            return
        }
        val sid = sessionId
        val api = GalvevanClient.create(current.serverUrl, current.token)
        resolveJob?.cancel()
        if (sid != null) {
            runCatching { api.endSession(sid) }
        }
        resolvePlayback(api, position, maxVideoHeight = targetHeight)
        controller?.clearDowngradeRequest()
    }

    /** Absolute form of a playlist entry relative to [base]. */
    @Throws(MalformedURLException::class)
    private fun resolveUrl(base: String, reference: String): String {
        // An absolute entry (http or https) is used as is. Anything else is resolved against the
        // playlist URL it came from.
        if (reference.startsWith("http", ignoreCase = true)) {
            return reference
        }
        return URL(URL(base), reference).toString()
    }

    /**
     * Resolve a fresh playback URL from the server and post the resulting state through
     * [playback], or an error state when anything fails.
     *
     * @param startTimeSec start position the server should bake into the stream, or null.
     * @param forceTranscode caps the height at the source height (1080 when unknown) when no
     *   [maxVideoHeight] is given.
     * @param resumeSec position to resume at when [startTimeSec] is null.
     */
    suspend fun resolvePlayback(
        api: GalvevanApi,
        startTimeSec: Double?,
        forceTranscode: Boolean = false,
        resumeSec: Double = 0.0,
        maxVideoHeight: Int? = null,
    ) {
        try {
            // An explicit rung wins. Otherwise forceTranscode caps at the source height, or 1080
            // when it is unknown, and null leaves the height to the server.
            val targetHeight = maxVideoHeight ?: if (forceTranscode) (sourceHeight ?: 1080) else null
            val resp: PlaybackResponse = api.resolvePlayback(itemId, startTimeSec, targetHeight, selectedAudioIndex)
            // The target height is recorded only after the server accepted the request. A failed
            // resolve keeps the previous rung for the ABR logic.
            currentTargetHeight = targetHeight
            sessionId = resp.sessionId
            method = resp.method
            audioTracks = resp.audioTracks
            subtitleTracks = resp.subtitleTracks
            serverAudioIndex = resp.audioStreamIndex
            _audioIndex.value = resp.audioStreamIndex

            val newIsHls = resp.url.contains(".m3u8")
            val isLiveHls = newIsHls && resp.sessionId != null
            val isDirectStream = !newIsHls && resp.method == "direct-stream"
            // Only a live HLS transcode or a direct-stream remux has the offset baked in by the server.
            val bakesOffset = isLiveHls || isDirectStream

            // Direct-play does not bake the offset, so streamOffset must stay 0.0 there.
            streamOffset = if (bakesOffset) resp.streamOffset else 0.0
            if (!bakesOffset && resp.streamOffset > 0.0) {
                Log.w(
                    "PlayerVM",
                    "streamOffset clamp: server sent ${resp.streamOffset} but method=${resp.method} url=" +
                        "${resp.url.take(60)}\u2026 (no server baked offset) \u2192 forced to 0.0",
                )
            }
            Log.i(
                "PlayerVM",
                "resolvePlayback \u2190 requested startTime=$startTimeSec; server: method=${resp.method} sessionId=" +
                    "${resp.sessionId} streamOffset=${resp.streamOffset} sourceDuration=${resp.sourceDuration} url=" +
                    resp.url,
            )

            // [abr] Log the bitrate info received from the server.
            val sourceMbps = resp.sourceBitrateBps?.let { it / 1E06 }
            val targetMbps = resp.targetBitrateBps?.let { it / 1E06 }
            val targetText = if (targetMbps != null) String.format("%.2f Mbps", targetMbps) else "null (ABR)"
            val sourceText = if (sourceMbps != null) String.format("%.2f Mbps", sourceMbps) else "unknown"
            Log.i(
                "[abr]",
                "server bitrate: target=$targetText source=$sourceText method=${resp.method} height=" +
                    "${resp.sourceVideoHeight ?: "?"}p",
            )

            startPosition = if (startTimeSec != null) maxOf(startTimeSec, 0.0) else maxOf(resumeSec, 0.0)

            val duration = resp.sourceDuration
            if (duration != null && duration > 0.0) {
                sourceDuration = duration
            }
            val height = resp.sourceVideoHeight
            if (height != null && height > 0) {
                sourceHeight = height
            }

            val isTranscoded = newIsHls || isDirectStream
            isHls = newIsHls

            // A live HLS session cannot seek back, so a resume re-resolves with the position baked in.
            val liveSessionId = resp.sessionId
            if (resumeSec > 0.0 && startTimeSec == null && newIsHls &&
                liveSessionId != null && resp.method != "direct-play"
            ) {
                Log.i("PlayerVM", "resume on live-HLS \u2192 re-resolving with startTime=$resumeSec")
                runCatching { api.endSession(liveSessionId) }
                // Passing resumeSec as startTimeSec makes the nested call take the baked path, so
                // this branch runs at most once per chain. Keeping maxVideoHeight = targetHeight
                // keeps the chosen rung. resumeSec falls back to its default of 0.0 there.
                resolvePlayback(api, resumeSec, forceTranscode, maxVideoHeight = targetHeight)
                return
            }

            var url: String
            if (newIsHls) {
                // Requires session to be set. Otherwise the thrown exception ends in the
                // PlaybackError state.
                url = session!!.serverUrl.trimEnd('/') + resp.url
                // On HLS the cast token is fetched once per item, and reset() clears it. A failed
                // castStart leaves it null and playback continues.
                if (castToken == null) {
                    val result = runCatching { api.castStart(CastStartRequest(itemId)) }
                    result.exceptionOrNull()?.let {
                        Log.w("PlayerVM", "castStart (HLS subs prefetch) failed: " + it.message)
                    }
                    val response: CastStartResponse? = result.getOrNull()
                    castToken = response?.castToken
                }
            } else {
                val result = runCatching { api.castStart(CastStartRequest(itemId)) }
                result.exceptionOrNull()?.let { Log.w("PlayerVM", "castStart failed: " + it.message) }
                val response: CastStartResponse? = result.getOrNull()
                val castUrl = response?.castUrl
                if (isDirectStream) {
                    val token = response?.castToken
                    castToken = token
                    url = session!!.serverUrl.trimEnd('/') + resp.url
                    if (token != null) {
                        // The token goes in as a query parameter, joined with & when the server
                        // URL already has a query.
                        url = url + (if (resp.url.contains('?')) '&' else '?') + "cast=" + token
                    } else {
                        Log.w("PlayerVM", "direct-stream remux: no cast token, request will 401")
                    }
                    // The cast token is a credential, so it is masked in the log.
                    Log.i("PlayerVM", "direct-stream remux URL: " + url.replace("cast=$token", "cast=***"))
                } else if (castUrl != null) {
                    castToken = response.castToken
                    url = session!!.serverUrl.trimEnd('/') + castUrl
                    Log.i("PlayerVM", "direct-play via cast URL ($castUrl)")
                } else {
                    Log.w(
                        "PlayerVM",
                        "castStart returned no castUrl (method=${response?.method}) \u2014 falling back to raw URL; " +
                            "will 401 on direct-play",
                    )
                    url = session!!.serverUrl.trimEnd('/') + resp.url
                }
            }

            // Static HLS and plain direct-play seek on the client; baked streams must not.
            val isStaticHls = newIsHls && (resp.sessionId == null || resp.method == "direct-play")
            var resumeSeek = startTimeSec ?: resumeSec
            // A stream that already starts at the requested point must not be seeked again. For
            // example, startTimeSec = 120 on a live HLS session gives resumeSeek 0.0. On static
            // HLS or direct-play it stays 120, so the player seeks to 120000 ms.
            if (!(resumeSeek > 0.0) || (!isStaticHls && (newIsHls || isDirectStream))) {
                resumeSeek = 0.0
            }
            Log.i(
                "PlayerVM",
                "resumeSeek=$resumeSeek (isHls=$newIsHls isStaticHls=$isStaticHls); client will player.seekTo=" +
                    "${(resumeSeek * 1000.0).toLong()}ms after prepare",
            )
            if (newIsHls) {
                val token = session?.token ?: fallbackToken ?: ""
                withContext(Dispatchers.IO) {
                    // Warm up the stream: master playlist, first variant, then its init segment.
                    val master = fetchPlaylist(url, token) ?: return@withContext
                    val variant = firstMediaUri(master) ?: return@withContext
                    val variantUrl = resolveUrl(url, variant)
                    val media = fetchPlaylist(variantUrl, token) ?: return@withContext
                    val initSegment = findInitSegmentUri(media) ?: return@withContext
                    probeUrl(resolveUrl(variantUrl, initSegment), token)
                }
            }

            // StateFlow drops a value equal to the current one. The rising counter makes every
            // resolve a distinct state, even when the URL is the same, and a new playback key, which
            // the player's prepare effect is keyed on: it keeps rising when another item starts.
            val newSwitchId = ++switchCount
            _playback.value = ItemIdHolder(
                itemId,
                url,
                isTranscoded,
                streamOffset,
                sourceDuration,
                resumeSeek,
                newSwitchId,
                nextEpisodeId,
                nextSeriesTitle,
                nextLabel,
            )
            val currentSessionId = sessionId
            if (currentSessionId != null) {
                resolveJob?.cancel()
                // Only one heartbeat loop runs at a time. It lives in viewModelScope and ends when
                // the ViewModel is cleared or the next resolve replaces it.
                resolveJob = viewModelScope.launch {
                    // Keeps the server-side session alive while it plays.
                    while (true) {
                        delay(30000L)
                        runCatching { api.keepalive(currentSessionId) }
                    }
                }
            }
            val startSec = startTimeSec ?: 0.0
            // Progress reporting starts only once per item. Later quality or audio re-resolves
            // return here, and reset() clears prepared for the next item.
            if (prepared) return
            prepared = true
            sessionJob = viewModelScope.launch(block = SessionResume(this@PlayerViewModel2, api, startSec, null))
        } catch (e: Exception) {
            // A cancelled resolve (the next reset's) posts nothing.
            if (e is CancellationException) throw e
            _playback.value = PlaybackError(
                if (forceTranscode) "No se pudo reproducir" else "No se pudo iniciar la reproducción",
            )
        }
    }

    /**
     * Finishes the item playing, at [position] (s): its progress, session and stream (finishPlayback), when the
     * player is left (PlayerDisposeHandle) or another item starts inside it (reset). Started undispatched,
     * finishPlayback reads the item's values before anything resets them.
     */
    internal fun finishItem(position: Double) {
        val playing = session ?: return
        scope.launch(start = CoroutineStart.UNDISPATCHED) { finishPlayback(playing, this@PlayerViewModel2, position, itemId, sessionId, pendingUrl) }
    }

    /** [resolve] false: the caller resolves the item itself (PlaybackTrackPanel's start, startPlayback). */
    @JvmOverloads
    fun reset(newItemId: Long, resume: Boolean, resolve: Boolean = true) {
        // Another item started inside the player (up-next, post-play, next episode, auto-play): the one
        // playing is finished first, as leaving the player finishes it.
        if (_playback.value is PlayerUiStateReady) finishItem((positionMillis / 1000.0 + streamOffset).coerceAtLeast(0.0))
        resolveJob?.cancel(); resolveJob = null
        itemResolveJob?.cancel(); itemResolveJob = null
        sessionId = null
        streamOffset = 0.0
        sourceDuration = 0.0
        sourceHeight = null
        castStarted = false
        sessionJob?.cancel(); sessionJob = null
        pendingUrl = null
        prepared = false
        method = ""
        positionMillis = 0L
        audioTracks = emptyList()
        selectedAudioIndex = null
        audioAutoSelected = false  // full reset — allows auto-select on the new playback
        isHls = false
        serverAudioIndex = 0
        startPosition = 0.0
        pendingSeek = 0.0
        // Both clocks restart here. initMillis starts the 10 s downgrade lock for the new item.
        loadStartMillis = System.currentTimeMillis()
        lastSeekMillis = 0L
        castToken = null
        currentTargetHeight = null
        subsJob?.cancel()
        _quality.value = QualitySelection.AUTO
        lastSwitchMillis = 0L
        sustainStartMillis = 0L
        abrJob?.cancel(); abrJob = null
        initMillis = System.currentTimeMillis()
        isPreparing = false
        _audioIndex.value = 0
        subtitleTracks = emptyList()
        _selectedSubtitleIndex.value = -1
        _skipMarkers.value = null
        nextEpisodeId = null
        nextSeriesTitle = null
        nextLabel = null
        // itemId must be set before the launches below, which read it through resolvePlayback and
        // castStart.
        itemId = newItemId
        _nextEpisode.value = null
        playbackJob?.cancel()
        // Markers and next-episode data load separately from the resolve, so a slow or failing
        // lookup never delays playback.
        playbackJob = viewModelScope.launch(Dispatchers.IO) {
            val current = sessionStore.load() ?: return@launch
            val api = GalvevanClient.create(current.serverUrl, current.token)
            loadMarkers(api, newItemId)
            loadNextEpisode(api, newItemId)
        }
        if (resolve) itemResolveJob = viewModelScope.launch {
            val current = sessionStore.load() ?: return@launch
            session = current
            val api = GalvevanClient.create(current.serverUrl, current.token)
            // forceTranscode follows resume. A resumed item asks for a stream capped at the source
            // height.
            resolvePlayback(api, null, forceTranscode = resume)
            autoSelectAudio(api)
        }
    }
}
