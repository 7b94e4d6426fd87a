package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer as RuntimeComposer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.compose.ui.focus.focusRequester
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.galvevan.tv.data.GalvevanClient
import com.galvevan.tv.data.Session
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Resolves the item playing again from [seconds], after ending transcode session [oldSessionId]:
 * kind 0 with the audio track just picked (AudioTrackPickHandler), 1 as the transcode fallback after
 * a playback error, 2 from a seek the live HLS stream cannot do itself (PlayerEventHandler).
 */
class ResolvePlaybackJob(
    private val session: Session,
    private val viewModel: PlayerViewModel2,
    private val oldSessionId: String?,
    private val seconds: Double,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val api = GalvevanClient.create(session.serverUrl, session.token)
        oldSessionId?.let { runCatching { api.endSession(it) } }
        viewModel.resolvePlayback(api, seconds, forceTranscode = kind == 1)
    }
}

/** Disposer of the ABR attachment (kind 11): the view model lets go of the monitor. */
class ViewModelCallback(@JvmField val kind: Int, private val viewModel: PlayerViewModel2) : DisposableEffectResult {
    override fun dispose() {
        viewModel.abrController?.listener = null
        viewModel.abrController = null
    }
}

/** ABR suspend lambdas by kind: 25 handles the monitor's downgrade request. */
class AbrProbeTask(
    private val viewModel: PlayerViewModel2,
    private val sample: BandwidthSample,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    /** Kind 7: BringIntoViewResponderNode.bringChildIntoView's parent launch (PlayerCoroutine2 variant 0), private to its library. */
    @Suppress("UNUSED_PARAMETER", "UNREACHABLE_CODE")
    internal constructor(node: BringIntoViewNode, parentRect: DispatchTask, completion: Continuation<*>?, kind: Int) :
        this(viewModel = libraryPrivate("bringChildIntoView's parent launch"), sample = libraryPrivate(""), completion = completion, kind = kind)

    /** Kind 3: AndroidPlatformTextInputSession.startInputMethod's session block (ViewScopeHolder), private to compose-ui. */
    @Suppress("UNUSED_PARAMETER", "UNREACHABLE_CODE")
    constructor(holder: ViewScopeHolder, completion: Continuation<*>?, kind: Int) :
        this(viewModel = libraryPrivate("startInputMethod's session block"), sample = libraryPrivate(""), completion = completion, kind = kind)

    override suspend fun invoke(scope: CoroutineScope) = viewModel.onDowngradeRequested(sample)
}

/**
 * PlaybackTrackPanel's start, LaunchedEffect(itemId, startFromZero): the view model is reset for the
 * item (the last item's session, position, offset, tracks and quality go), then the item's playback
 * runs in the effect's scope (startPlayback), so its progress and keepalive loops end when the panel
 * leaves or another item starts.
 */
class PlaybackStartEffect(
    private val itemId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val viewModel: PlayerViewModel2,
    private val startFromZero: Boolean,
) : LiveEffect() {
    override suspend fun run(scope: CoroutineScope) {
        viewModel.reset(itemId, startFromZero, resolve = false)
        scope.startPlayback(viewModel, itemId, startFromZero)
    }
}

// ---- TrackSelectionUi's compiler-made classes (effects, callbacks, contents and restarts) ----

private val Any?.flag get() = (this as l23).value == true

/**
 * PlayerContent's LaunchedEffects: 5 hands the ready stream to the player once its view is attached
 * and the playback key is new (the item from the resume position); 0 is PlayerScreen's trickplay
 * preview, the frame at the seek position while seeking.
 */
class PrepareOrPreviewEffect private constructor(private val a: Array<Any?>, private val kind: Int) : LiveEffect() {
    constructor(state: PlayerUiStateReady, lastKey: IntArray, viewModel: PlayerViewModel2, controller: PlayerController, attached: l23, completion: Any?, kind: Int) :
        this(arrayOf(state, lastKey, viewModel, controller, attached), kind)
    constructor(seeking: wx1, bitmap: wx1, seekPosition: wx1, provider: Callback1, completion: Any?) : this(arrayOf(seeking, bitmap, seekPosition, provider), 0)

    override suspend fun run(scope: CoroutineScope) {
        if (kind == 0) {
            (a[1] as wx1).value = if (a[0].flag) (a[3] as mu0).invoke((a[2] as wx1).value) else null
            return
        }
        val state = a[0] as ItemIdHolder
        val lastKey = a[1] as IntArray
        if (!a[4].flag || lastKey[0] == state.playbackKey) return
        // The first stream plays at once; a stream resolved again (audio, quality, seek) keeps the user's play/pause.
        val first = lastKey[0] == -1
        lastKey[0] = state.playbackKey
        val controller = a[3] as PlayerController
        // The item's external subtitle files are side-loaded, in the order of the subtitle panel.
        val viewModel = a[2] as PlayerViewModel2
        val subtitles = viewModel.subtitleTracks.mapNotNull { t -> t.externalPath?.let { SubtitleSource(viewModel.session!!.serverUrl.trimEnd('/') + it) } }
        PlayerController.setMedia(controller, state.url, subtitles, (state.resumeSeek * 1000).toLong(), 0)
        if (first) controller.player.playWhenReady = true
    }
}

/** The subtitle picked (-1 off) reaches the player whenever it or the player's state changes. */
class SubtitleSelectEffect(private val controller: PlayerController, private val status: l23, private val selected: l23, completion: Any?, private val kind: Int) : LiveEffect() {
    override suspend fun run(scope: CoroutineScope) {
        if (status.value is ReadyState2) controller.selectSubtitle(selected.value as Int)
    }
}

/**
 * Polls the player: 0 (PlayerContent) its position, play state and loading every 500 ms; 1 is
 * PlayerScreen's seek commit, which waits for the seek keys to rest (monitorSeek).
 */
class PlayerPollEffect private constructor(private val a: Array<Any?>, private val kind: Int) : LiveEffect() {
    constructor(controller: PlayerController, viewModel: PlayerViewModel2, position: PositionState, playing: wx1, status: l23, loading: wx1, completion: Any?) :
        this(arrayOf(controller, viewModel, position, playing, status, loading), 0)
    constructor(lastSeekAt: LongArray, onSeek: Callback1, seeking: wx1, seekPosition: wx1, seekTarget: wx1, completion: Any?) :
        this(arrayOf(lastSeekAt, onSeek, seeking, seekPosition, seekTarget), 1)

    @Suppress("UNCHECKED_CAST")
    override suspend fun run(scope: CoroutineScope) {
        if (kind == 1) {
            scope.monitorSeek(a[0] as LongArray, { v: Double -> (a[1] as Callback1).invoke(v) }, a[2] as androidx.compose.runtime.MutableState<Boolean>, a[3] as androidx.compose.runtime.State<Number>,
                a[4] as androidx.compose.runtime.MutableState<Double>)
            return
        }
        val player = (a[0] as PlayerController).player
        while (true) {
            val position = player.currentPosition.coerceAtLeast(0L)
            (a[2] as PositionState).longValue = position
            val viewModel = a[1] as PlayerViewModel2
            viewModel.positionMillis = position
            // The furthest content position reached, which the final progress save checks against the resume target.
            viewModel.pendingSeek = maxOf(viewModel.pendingSeek, position / 1000.0 + viewModel.streamOffset)
            (a[3] as wx1).value = player.playWhenReady
            (a[5] as wx1).value = (a[4] as l23).value.let { it is BufferingState2 || it === StoppedState }
            kotlinx.coroutines.delay(500L)
        }
    }
}

/**
 * At the end of an item the post-play card shows (unless the user dismissed it). Another item starts with
 * its flags anew; the player turning ready does not hide it (a resume inside the credits shows it first).
 */
class PostPlayShowEffect(private val isEpisode: Boolean, private val dismissed: wx1, private val visible: wx1, private val triggered: wx1, private val status: l23, completion: Any?) :
    LiveEffect() {
    override suspend fun run(scope: CoroutineScope) {
        if (status.value == EndedState && !dismissed.flag) { visible.value = true; triggered.value = true }
    }
}

/** zIndex(z): the video's layer while the up-next card shrinks it. */
class lo3(z: Float) : Modifier by Modifier.zIndex(z)

/** The video view's update block: nothing to change on the view. */
class VideoViewUpdate(private val kind: Int, private val state: l23) : mu0 {
    override fun invoke(p1: Any?): Any = Unit
}

/** Player actions: 14 plays/pauses, 15 starts the item again from the beginning. */
class PlayPauseRestartAction(private val kind: Int, private val target: Any) : ku0 {
    override fun invoke(): Any {
        if (kind == 14) (target as PlayerController).player.let { it.playWhenReady = !it.playWhenReady }
        else (target as PlayerViewModel2).let { vm ->
            vm.session?.let { s -> vm.viewModelScope.launch { ResolvePlaybackJob(s, vm, vm.sessionId, 0.0, null, 2).invoke(this) } }
        }
        return Unit
    }
}

/** Plays the next episode in this player. */
class PlayNextAction(private val kind: Int, private val nextId: Long, private val viewModel: PlayerViewModel2) : ku0 {
    override fun invoke(): Any { viewModel.reset(nextId, false); return Unit }
}

/** Cancel on the device-limit dialog: the dialog goes and the player closes. */
class DeviceLimitCancel(private val viewModel: PlayerViewModel2, private val kind: Int, private val onDismiss: Callback0) : ku0 {
    override fun invoke(): Any { viewModel.deviceLimitError.value = null; onDismiss.invoke(); return Unit }
}

/** The up-next / post-play card (AnimatedVisibility's content): the item and its recommendations, which play here when chosen; it takes the focus when it shows. */
class PostPlayCardContent(
    private val state: PlayerUiStateReady, private val controller: PlayerController, private val viewModel: PlayerViewModel2, private val visible: wx1,
    private val dismissed: wx1, private val onDismiss: Callback0, private val data: wx1, private val recommendations: wx1,
) : bv0 {
    override fun c(scope: Any?, composer: Any?, changed: Any?): Any = (composer as RuntimeComposer).emit {
        val next = state.nextEpisodeId
        val focus = androidx.compose.runtime.remember { androidx.compose.ui.focus.FocusRequester() }
        androidx.compose.runtime.LaunchedEffect(Unit) { androidx.compose.runtime.withFrameNanos { }; runCatching { focus.requestFocus() } }
        androidx.compose.foundation.layout.Column(androidx.compose.ui.Modifier.fillMaxSize().padding(48.dp).focusRequester(focus), verticalArrangement = androidx.compose.foundation.layout.Arrangement.Bottom) {
            androidx.compose.material3.Text(if (next != null) "Siguiente cap\u00edtulo" else "Fin", color = androidx.compose.ui.graphics.Color.White)
            (data.value as com.galvevan.tv.data.MediaItem?)?.let { androidx.compose.material3.Text(it.displayTitle, color = androidx.compose.ui.graphics.Color.White) }
            @Suppress("UNCHECKED_CAST")
            androidx.compose.foundation.lazy.LazyRow { items((recommendations.value as List<com.galvevan.tv.data.MediaItem>?).orEmpty()) { item ->
                androidx.compose.material3.Button({ visible.value = false; PlayerEventHandler(null, viewModel, controller).invoke(item) }) { androidx.compose.material3.Text(item.displayTitle) }
            } }
            androidx.compose.foundation.layout.Row {
                if (next != null) androidx.compose.material3.Button({ visible.value = false; controller.setVolume(100); PlayNextAction(1, next, viewModel).invoke() }) { androidx.compose.material3.Text("Reproducir ahora") }
                androidx.compose.material3.Button({ BackPressHandler(null, visible, dismissed, controller).invoke(); onDismiss.invoke() }) { androidx.compose.material3.Text("Volver") }
            }
        }
    }
}

/** The error screen's button label (yh.c). */
val backLabel: @androidx.compose.runtime.Composable androidx.compose.foundation.layout.RowScope.() -> Unit = { androidx.compose.material3.Text("Volver") }

object LoadingIndicatorKt {
    @JvmStatic fun LoadingIndicator(changed: Int, c: RuntimeComposer) = c.emit { LoadingIndicator() }
}

class PlayerErrorRestart(private val message: String, private val onBack: Callback0, private val changed: Int, private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(c: Any?, ignored: Any?): Any { TrackSelectionUi.PlayerError(message, onBack as ku0, c as dz, changed or 1); return Unit }
}

class PlaybackTrackPanelRestart(
    private val itemId: Long, private val onDismiss: Callback0, private val hasCollections: Boolean, private val closeAll: Callback0, private val viewModel: PlayerViewModel2,
    private val changed: Int, private val defaults: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(c: Any?, ignored: Any?): Any {
        TrackSelectionUi.PlaybackTrackPanel(itemId, onDismiss as ku0, hasCollections, closeAll as ku0, viewModel, c as dz, changed or 1, defaults); return Unit
    }
}

class PlayerContentRestart(private val changed: Int, private val kind: Int, private val state: PlayerUiStateReady, private val viewModel: PlayerViewModel2, private val onDismiss: Callback0, private val closeAll: Callback0) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(c: Any?, ignored: Any?): Any { TrackSelectionUi.PlayerContent(state, viewModel, onDismiss as ku0, closeAll as ku0, c as dz, changed or 1); return Unit }
}

// ---- PlayerComposables' types and compiler-made classes ----

/** What has the focus in the player chrome: the transport (timeline), the top bar's buttons, the track toggles or the skip button. */
enum class FocusArea { Transport, Back, Restart, Next, SubtitleButton, AudioButton, QualityButton, SkipBtn }

/** The track panel open over the player. */
enum class TrackPanel { Audio, Subtitles, Quality }

/** A part of the item the user can skip. */
enum class SkippableSection { Intro, Credits }

/** The skip button: its section, its label, and whether it counts down to the next episode. */
data class SkipPrompt(@JvmField val segment: SkippableSection, @JvmField val label: String, @JvmField val autoAdvance: Boolean)

/** Job, as isActive (b) and cancel (d) read it. */
interface kb1 : rb1 { fun b() = isActive }

/** The composer's applyCoroutineContext as its short name h30 (the player's LaunchedEffect runs in it). */
internal class CoroutineContextView(context: kotlin.coroutines.CoroutineContext) : h30, kotlin.coroutines.CoroutineContext by context {
    override fun p(context: h30): h30 = libraryPrivate("CoroutineContext.plus")
    override fun r(key: g30): f30? = libraryPrivate("CoroutineContext.get")
    override fun u(operation: av0, initial: Any?): Any? = libraryPrivate("CoroutineContext.fold")
    override fun z(key: g30): h30 = libraryPrivate("CoroutineContext.minusKey")
}

/** MaterialTheme.colorScheme as composer.k reads it; zv.a is its primary colour. */
class ColorSchemeLocal { fun current(c: RuntimeComposer) = c.call { androidx.compose.material3.MaterialTheme.colorScheme } }
object bw { @JvmField val a = ColorSchemeLocal() }
class zv(scheme: androidx.compose.material3.ColorScheme) { @JvmField val a = scheme.primary.bits() }

/** PathFillType.NonZero. */
object ii3 { @JvmField val a = 0 }
/** prefix + value + suffix. */
object n02 { @JvmStatic fun e(prefix: String, suffix: String, value: Int) = prefix + value + suffix }
/** The back and next icons, built once. */
object zp1 { @JvmField var J: c61? = null }
object z91 { @JvmField var a: c61? = null }

fun aspectRatio(m: Modifier, ratio: Float): Modifier = m.then(Modifier.aspectRatio(ratio))
fun focusable(m: Modifier, enabled: Boolean): Modifier = m.then(Modifier.focusable(enabled))

/** libraryPrivate: rememberSaveable's holder and its registry entry, as PlayerActionTask's other kind reads them. */
class kq2 {
    @JvmField var i: cr2? = null
    @JvmField var j: oq2? = null
    @JvmField var k: String? = null
    @JvmField var l: Any? = null
    @JvmField var m: Array<Any?>? = null
    @JvmField var n: nq2? = null
    fun b() { n = j?.let { r -> zd(r.registerProvider(k!!) { l }) } }
}
interface cr2
interface oq2 : androidx.compose.runtime.saveable.SaveableStateRegistry
interface nq2

private fun Any?.bool() = (this as l23).value as Boolean

/** Up-next countdown (4): from 10 s down while the credits prompt counts; at 0 the next episode plays. */
class UpNextCountdownEffect(private val autoAdvance: Boolean, private val onNext: Callback0?, private val seconds: wx1, private val button: wx1, completion: Any?, private val kind: Int) : LiveEffect() {
    override suspend fun run(scope: CoroutineScope) {
        seconds.value = 10
        if (!autoAdvance || onNext == null) return
        while ((seconds.value as Int) > 0) { kotlinx.coroutines.delay(1000L); seconds.value = (seconds.value as Int) - 1 }
        onNext.invoke()
    }
}

/** A new section: a dismissal of another section no longer applies. */
class SkipDismissResetEffect(private val prompt: SkipPrompt?, private val dismissed: wx1, completion: Any?, private val kind: Int) : LiveEffect() {
    override suspend fun run(scope: CoroutineScope) { if (dismissed.value != prompt?.segment) dismissed.value = null }
}

/** The skip button takes the focus when it shows, and gives it back when it goes. */
class SkipFocusEffect(private val showSkip: Boolean, private val focus: wx1, completion: Any?) : LiveEffect() {
    override suspend fun run(scope: CoroutineScope) {
        if (showSkip) focus.value = FocusArea.SkipBtn else if (focus.value == FocusArea.SkipBtn) focus.value = FocusArea.Transport
    }
}

/** The player screen takes the focus (and with it the keys) when it opens. */
class PlayerFocusEffect(private val focus: FocusRequesterRef, completion: Any?, private val kind: Int) : LiveEffect() {
    override suspend fun run(scope: CoroutineScope) { androidx.compose.runtime.withFrameNanos { }; runCatching { focus.a() } }
}

/** The controls hide after 5 s without a key, unless a seek or a panel is open. */
class ControlsHideEffect(private val showSkip: Boolean, private val visible: wx1, private val seeking: wx1, private val panel: wx1, private val focus: wx1, completion: Any?) : LiveEffect() {
    override suspend fun run(scope: CoroutineScope) {
        kotlinx.coroutines.delay(5000L)
        if (seeking.bool() || panel.value != null) return
        visible.value = false
        if (focus.value != FocusArea.SkipBtn) focus.value = FocusArea.Transport
    }
}

/** A seek target is reached: it is dropped. */
class SeekTargetReachedEffect(private val position: Double, private val target: wx1, completion: Any?) : LiveEffect() {
    override suspend fun run(scope: CoroutineScope) { (target.value as Double?)?.let { if (kotlin.math.abs(it - position) < 2.0) target.value = null } }
}

/** A seek step's job: the next step waits for it (100 ms). */
class SeekStepDelay(private val duration: Double, private val direction: Int, private val position: wx1, private val lastSeekAt: LongArray, completion: Any?) : LiveEffect() {
    override suspend fun run(scope: CoroutineScope) = kotlinx.coroutines.delay(100L)
}

/** The top bar: back, restart and next, with the titles. */
class TopBarContent(private val onNext: Callback0?, private val series: String?, private val episode: String?, private val focus: wx1, private val kind: Int) : bv0 {
    override fun c(scope: Any?, composer: Any?, changed: Any?): Any {
        val f = focus.value
        PlayerComposables.NavigationControls(f == FocusArea.Back, f == FocusArea.Restart, onNext != null, f == FocusArea.Next, series, episode, composer as dz, 0)
        return Unit
    }
}

/** The skip button, or the up-next card with its countdown. */
class SkipButtonContent(private val prompt: SkipPrompt?, private val seconds: wx1, private val button: wx1, private val focus: wx1, private val controls: wx1) : bv0 {
    override fun c(scope: Any?, composer: Any?, changed: Any?): Any {
        val p = prompt ?: return Unit
        val focused = focus.value == FocusArea.SkipBtn
        val bottom = if (controls.bool()) 220 else 48
        if (p.autoAdvance) PlayerComposables.UpNextContent(seconds.value as Int, button.value as Int, focused, bottom, composer as dz, 0)
        else (composer as RuntimeComposer).emit {
            androidx.compose.foundation.layout.Box(Modifier.padding(end = 48.dp, bottom = bottom.dp)) {
                PlayerComposables.ActionButton(p.label, true, focused, ComposerBridge.wrap(currentComposer), 54)
            }
        }
        return Unit
    }
}

/** The trickplay frame above the timeline at the seek position. */
class TrickplayFrameContent(private val progress: Float, private val bitmap: android.graphics.Bitmap, private val time: String) : bv0 {
    override fun c(scope: Any?, composer: Any?, changed: Any?): Any = (composer as RuntimeComposer).emit {
        val box = scope as androidx.compose.foundation.layout.BoxWithConstraintsScope
        androidx.compose.foundation.layout.Column(with(box) { Modifier.align(androidx.compose.ui.Alignment.BottomStart).padding(start = maxWidth * progress, bottom = 160.dp) }) {
            androidx.compose.foundation.Image(bitmap.asImageBitmap(), time, Modifier.width(160.dp))
            androidx.compose.material3.Text(time, color = androidx.compose.ui.graphics.Color.White)
        }
    }
}

/**
 * The player's keys (onPreviewKeyEvent). OK plays/pauses on the timeline, left/right seek 8 s,
 * up goes to the top bar (back, restart, next), down to the track toggles, which open their
 * panel; in a panel up/down move and OK picks. The skip button skips the intro or the credits
 * (or plays the next episode). A key while the controls are hidden shows them.
 */
class PlayerKeyHandler(
    private val subtitles: List<*>, private val audio: List<*>, private val qualities: List<*>, private val onSubtitle: Callback1, private val onAudio: Callback1,
    private val onQuality: Callback1, private val audioIndex: Int, private val hasSubtitles: Boolean, private val hasQualities: Boolean, private val qualityIndex: Int,
    private val hasAudio: Boolean, private val onBack: Callback0, private val onRestart: Callback0, private val onNext: Callback0?, private val prompt: SkipPrompt?,
    private val introEnd: Double?, private val position: Double, private val onSeek: Callback1, private val duration: Double, private val creditsEnd: Double?,
    private val subtitleIndex: Int, private val onTogglePlay: Callback0, private val focus: wx1, private val panel: wx1, private val seekJob: wx1,
    private val lastSeekAt: LongArray, private val panelFocus: wx1, private val controls: wx1, private val interactions: wx1, private val upNextButton: wx1,
    private val dismissed: wx1, private val seeking: wx1, private val commitJob: wx1, private val seekPosition: wx1, private val seekTarget: wx1, private val scope: q30,
) : mu0 {
    override fun invoke(p1: Any?): Any {
        val event = p1 as androidx.compose.ui.input.key.KeyEvent
        if (event.type != androidx.compose.ui.input.key.KeyEventType.KeyDown) return false
        val key = event.key
        val ok = key == Key.DirectionCenter || key == Key.Enter || key == Key.NumPadEnter
        if (key == Key.Back || key == Key.Escape) return false
        interactions.value = (interactions.value as Int) + 1
        val open = panel.value as TrackPanel?
        val area = focus.value as FocusArea
        if (open != null) {
            val size = when (open) { TrackPanel.Audio -> audio.size; TrackPanel.Subtitles -> subtitles.size + 1; TrackPanel.Quality -> qualities.size }
            val index = panelFocus.value as Int
            when {
                key == Key.DirectionUp -> panelFocus.value = (index - 1).coerceAtLeast(0)
                key == Key.DirectionDown -> panelFocus.value = (index + 1).coerceAtMost(size - 1)
                ok -> {
                    when (open) { TrackPanel.Audio -> onAudio.invoke(index); TrackPanel.Subtitles -> onSubtitle.invoke(index - 1); TrackPanel.Quality -> onQuality.invoke(index) }
                    panel.value = null
                }
            }
            return true
        }
        if (area == FocusArea.SkipBtn && prompt != null) {
            when {
                prompt.autoAdvance && (key == Key.DirectionLeft || key == Key.DirectionRight) -> upNextButton.value = 1 - upNextButton.value as Int
                ok && prompt.autoAdvance && upNextButton.value == 0 -> onNext?.invoke()
                ok && prompt.autoAdvance -> dismissed.value = prompt.segment
                ok -> seekTo(if (prompt.segment == SkippableSection.Intro) introEnd ?: position else creditsEnd ?: duration)
                key == Key.DirectionUp || key == Key.DirectionDown -> { focus.value = FocusArea.Transport; controls.value = true }
                else -> return false
            }
            return true
        }
        if (!controls.bool()) { controls.value = true; focus.value = FocusArea.Transport; return true }
        val toggles = listOfNotNull(FocusArea.SubtitleButton.takeIf { hasSubtitles }, FocusArea.AudioButton.takeIf { hasAudio }, FocusArea.QualityButton.takeIf { hasQualities })
        val top = listOfNotNull(FocusArea.Back, FocusArea.Restart, FocusArea.Next.takeIf { onNext != null })
        when (area) {
            FocusArea.Transport -> when {
                ok || key == Key.MediaPlayPause -> onTogglePlay.invoke()
                key == Key.DirectionLeft || key == Key.DirectionRight -> PlayerComposables.skipSegment(position, duration, seekJob, seeking, seekPosition, controls, interactions,
                    lastSeekAt, scope, commitJob, onSeek as mu0, seekTarget, if (key == Key.DirectionLeft) -1 else 1)
                key == Key.DirectionUp -> focus.value = FocusArea.Back
                key == Key.DirectionDown -> toggles.firstOrNull()?.let { focus.value = it }
                else -> return false
            }
            FocusArea.Back, FocusArea.Restart, FocusArea.Next -> when {
                key == Key.DirectionLeft || key == Key.DirectionRight -> focus.value = top[(top.indexOf(area) + if (key == Key.DirectionLeft) -1 else 1).coerceIn(0, top.size - 1)]
                key == Key.DirectionDown -> focus.value = FocusArea.Transport
                ok -> when (area) { FocusArea.Back -> onBack.invoke(); FocusArea.Restart -> onRestart.invoke(); else -> onNext?.invoke() }
                else -> return false
            }
            else -> when {
                key == Key.DirectionLeft || key == Key.DirectionRight -> focus.value = toggles[(toggles.indexOf(area) + if (key == Key.DirectionLeft) -1 else 1).coerceIn(0, toggles.size - 1)]
                key == Key.DirectionUp -> focus.value = FocusArea.Transport
                ok -> {
                    panel.value = when (area) { FocusArea.AudioButton -> TrackPanel.Audio; FocusArea.SubtitleButton -> TrackPanel.Subtitles; else -> TrackPanel.Quality }
                    panelFocus.value = when (area) { FocusArea.AudioButton -> audioIndex; FocusArea.SubtitleButton -> subtitleIndex + 1; else -> qualityIndex }
                }
                else -> return false
            }
        }
        return true
    }

    private fun seekTo(seconds: Double) {
        dismissed.value = prompt?.segment
        focus.value = FocusArea.Transport
        seekTarget.value = seconds
        onSeek.invoke(seconds)
    }
}

// ---- PlayerComposables' restarts ----

class ButtonOptionRestart(private val label: String, private val highlight: Boolean, private val focused: Boolean, private val changed: Int, private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(c: Any?, ignored: Any?): Any {
        if (kind == 0) PlayerComposables.ActionButton(label, highlight, focused, c as dz, changed or 1) else PlayerComposables.OptionItem(label, highlight, focused, c as dz, changed or 1)
        return Unit
    }
}
class UpNextContentRestart(private val focused: Boolean, private val countdown: Int, private val button: Int, private val bottom: Int, private val changed: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(c: Any?, ignored: Any?): Any { PlayerComposables.UpNextContent(countdown, button, focused, bottom, c as dz, changed or 1); return Unit }
}
class IconToggleRestart(private val icon: c61, private val description: String, private val enabled: Boolean, private val changed: Int, private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(c: Any?, ignored: Any?): Any { PlayerComposables.IconToggle(icon, description, enabled, c as dz, changed or 1); return Unit }
}
class PlayerControlsRestart(
    private val playing: Boolean, private val seeking: Boolean, private val time: Double, private val duration: Double, private val buffered: Double, private val hasSubtitles: Boolean,
    private val subtitlesFocused: Boolean, private val hasAudio: Boolean, private val audioFocused: Boolean, private val hasQuality: Boolean, private val qualityFocused: Boolean, private val changed: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(c: Any?, ignored: Any?): Any {
        PlayerComposables.PlayerControls(playing, seeking, time, duration, buffered, hasSubtitles, subtitlesFocused, hasAudio, audioFocused, hasQuality, qualityFocused, c as dz, changed or 1)
        return Unit
    }
}
class PlayPauseButtonRestart(private val changed: Int, private val playing: Boolean) : Function2<Any?, Any?, Any?> {
    override fun invoke(c: Any?, ignored: Any?): Any { PlayerComposables.PlayPauseButton(playing, c as dz, changed or 1); return Unit }
}
class PreviewThumbnailRestart(private val bitmap: android.graphics.Bitmap, private val progress: Float, private val time: String, private val changed: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(c: Any?, ignored: Any?): Any { PlayerComposables.PreviewThumbnail(bitmap, progress, time, c as dz, changed or 1); return Unit }
}
class OptionChipRestart(private val bottom: Int, private val changed: Int, private val label: String, private val selected: Boolean) : Function2<Any?, Any?, Any?> {
    override fun invoke(c: Any?, ignored: Any?): Any { PlayerComposables.OptionChip(label, selected, bottom, c as dz, changed or 1); return Unit }
}
class NavigationControlsRestart(
    private val prev: Boolean, private val restart: Boolean, private val nextEnabled: Boolean, private val next: Boolean, private val series: String?, private val episode: String?,
    private val changed: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(c: Any?, ignored: Any?): Any { PlayerComposables.NavigationControls(prev, restart, nextEnabled, next, series, episode, c as dz, changed or 1); return Unit }
}
class OptionSectionRestart(private val header: String, private val options: List<*>, private val selected: Int, private val focused: Int, private val changed: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(c: Any?, ignored: Any?): Any { PlayerComposables.OptionSection(header, options, selected, focused, c as dz, changed or 1); return Unit }
}
/** PlayerScreen's restart (27 arguments). */
class PlayerScreenRestart(private vararg val a: Any?) : Function2<Any?, Any?, Any?> {
    override fun invoke(c: Any?, ignored: Any?): Any {
        PlayerComposables.PlayerScreen(a[0] as Boolean, a[1] as Boolean, a[2] as Double, a[3] as Long, a[4] as Double, a[5] as List<*>, a[6] as Int, a[7] as List<*>, a[8] as Int,
            a[9] as ku0, a[10] as mu0, a[11] as mu0, a[12] as mu0, a[13] as List<*>, a[14] as Int, a[15] as mu0?, a[16] as ku0?, a[17] as ku0?, a[18] as ku0?, a[19] as String?,
            a[20] as String?, a[21] as Double?, a[22] as Double?, a[23] as Double?, a[24] as Double?, a[25] as Double, a[26] as mu0, c as dz, (a[27] as Int) or 1, a[28] as Int)
        return Unit
    }
}

/** The VOD player over the whole screen (TrackSelectionUi.PlaybackTrackPanel) for [itemId], from its saved position; BACK calls [onClose]. */
@androidx.compose.runtime.Composable
internal fun PlayerHost(itemId: Long, onClose: () -> Unit) {
    val close = androidx.compose.runtime.remember(onClose) { object : ku0 { override fun invoke(): Any { onClose(); return Unit } } }
    androidx.compose.foundation.layout.Box(Modifier.fillMaxSize()) {
        TrackSelectionUi.PlaybackTrackPanel(itemId, close, false, null, null, ComposerBridge.wrap(currentComposer), 0, 8)
    }
}
