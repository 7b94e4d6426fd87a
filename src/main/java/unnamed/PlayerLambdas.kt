package unnamed

import androidx.compose.runtime.DisposableEffectResult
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

    override suspend fun invoke(scope: CoroutineScope) = viewModel.onDowngradeRequested(sample)
}

/**
 * PlaybackTrackPanel's start, LaunchedEffect(itemId, startFromZero): the item's playback in the
 * effect's scope (startPlayback), so its progress and keepalive loops end when the panel leaves or
 * another item starts.
 */
class uc2(
    private val itemId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val viewModel: PlayerViewModel2,
    private val startFromZero: Boolean,
) : LiveEffect() {
    override suspend fun run(scope: CoroutineScope) {
        // resolvePlayback and the cast start read the item from the view model.
        viewModel.itemId = itemId
        scope.startPlayback(viewModel, itemId, startFromZero)
    }
}
