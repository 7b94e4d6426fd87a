/*
 * Wraps fifteen separate suspend bodies in one function object: invoke picks a body by stateId,
 * and the constructors decide which of the four Any? slots each argument lands in. Every body
 * casts those slots to the types it needs, so a stateId paired with arguments of the wrong types
 * fails with a ClassCastException only when invoked, not when constructed. Bodies can build
 * further instances: the sharing body for stateId 6 creates a stateId 5 task and passes its own
 * slots along.
 */
package unnamed

import android.graphics.Rect
import android.util.Log
import android.view.ScrollCaptureCallback
import android.view.ScrollCaptureSession
import android.view.textclassifier.TextClassifier
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.unit.IntRect
import com.galvevan.tv.data.GalvevanClient
import com.galvevan.tv.data.LoginRequest
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext

// Several suspend blocks selected by stateId; each reads its captured values from the constructor arguments.
class SuspendTask private constructor(
    private val stateId: Int,
    private val continuationArg: Any?,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Always uses stateId 6 and stores initialValue in continuationArg; runCollectFlow later hands
     * it to a stateId 5 task as that task's thirdArg.
     */
    constructor(policy: SharingStarted, upstream: Flow<Any?>, shared: MutableSharedFlow<Any?>, initialValue: Any?) :
        this(6, initialValue, policy, upstream, shared)

    /**
     * Leaves continuationArg and firstArg null, so it only suits bodies that read just secondArg
     * and thirdArg, such as stateIds 8 to 11.
     */
    constructor(secondArg: Any?, thirdArg: Any?, stateId: Int) :
        this(stateId, null, null, secondArg, thirdArg)

    constructor(firstArg: Any?, secondArg: Any?, thirdArg: Any?, stateId: Int) :
        this(stateId, null, firstArg, secondArg, thirdArg)

    constructor(continuationArg: Any?, firstArg: Any?, secondArg: Any?, thirdArg: Any?, stateId: Int) :
        this(stateId, continuationArg, firstArg, secondArg, thirdArg)

    /**
     * Any stateId not listed, negative ones included, falls through to runJoin.
     */
    override suspend operator fun invoke(receiver: Any?): Any? = when (stateId) {
        0 -> runFlowCollect(receiver)
        1 -> runStateUpdate()
        2 -> runLogin()
        3 -> runScrollCapture()
        4 -> runDelayedReset()
        5 -> runCollectState(receiver)
        6 -> runCollectFlow()
        7 -> runPolling(receiver)
        8 -> runLoadChannels()
        9 -> runLoadCategories()
        10 -> runWithTimeout()
        11 -> runEndPlayback()
        12 -> runRotate()
        13 -> runSwapJob(receiver)
        else -> runJoin(receiver)
    }

    private suspend fun runFlowCollect(receiver: Any?): Nothing =
        coroutineScope(ScopedTask(receiver, firstArg, secondArg, thirdArg, null, 0))

    private suspend fun runStateUpdate(): Any? {
        val animated = firstArg as Animatable<Any?, AnimationVector>
        // When the target already equals the requested value, no animation runs and the callback
        // is not called.
        if (continuationArg == animated.targetValue) return Unit
        // animateTo suspends until the animation ends, and the spec is read from its State at call
        // time; afterwards the callback, if the State holds one, receives the settled value.
        animated.animateTo(continuationArg, (secondArg as State<AnimationSpec<Any?>>).value)
        (thirdArg as State<((Any?) -> Any?)?>).value?.invoke(animated.value)
        return Unit
    }

    /**
     * firstArg carries the store and the UI state, secondArg is the user name (trimmed before
     * sending) and thirdArg is the password.
     */
    private suspend fun runLogin(): Any? {
        val password = thirdArg as String
        val store = (firstArg as LoginHolder).sessionStore
        val state = firstArg.state
        // Sets busy and clears any earlier error before the network call, so a stale message is
        // not shown during a retry.
        state.update { it.copy(busy = true, error = null) }
        try {
            val server = store.serverUrl() ?: AuthManager.DEFAULT_SERVER
            val api = GalvevanClient.create(server)
            val response = api.login(LoginRequest((secondArg as String).trim(), password))
            // Server, session and user are saved only after login returns, so a failed attempt
            // leaves stored values untouched.
            store.saveServer(server)
            store.saveSession(response.token, response.user.username, password)
            store.saveCachedUser(response.user)
            state.value = LoginUiState(DataHolder(response.user))
        } catch (error: ApiException) {
            // A 401 yields the bad-credentials message; any other API status code is included in
            // the text, e.g. 500 gives a message ending in "(500)".
            val message = if (error.code == 401) "Usuario o contraseña incorrectos" else "El servidor respondió con un error (${error.code})"
            state.update { it.copy(busy = false, error = message) }
        } catch (error: Exception) {
            // Any other exception, such as a network failure, resets busy and shows the connection
            // message.
            state.update { it.copy(busy = false, error = "No se pudo conectar con el servidor") }
        }
        return Unit
    }

    private suspend fun runScrollCapture(): Any? {
        val rect = secondArg as Rect
        // Converts the platform Rect to an IntRect for the capture, then passes the returned
        // bounds back to the consumer as a platform Rect.
        val bounds = (continuationArg as ScrollCaptureCallback).captureImage(
            firstArg as ScrollCaptureSession,
            IntRect(rect.left, rect.top, rect.right, rect.bottom),
        )
        (thirdArg as Consumer<Rect>).accept(bounds.toAndroidRect())
        return Unit
    }

    /**
     * Sets the flag, waits 32 ms, scrolls to the first item, waits 50 ms more, then requests
     * focus; any throwable from requestFocus is swallowed, so the task still returns Unit.
     */
    private suspend fun runDelayedReset(): Any? {
        (secondArg as MutableState<Boolean>).value = true
        delay(32L)
        (firstArg as LazyListState).scrollToItem(0)
        delay(50L)
        try {
            (thirdArg as FocusRequester).requestFocus()
        } catch (ignored: Throwable) {
        }
        return Unit
    }

    private suspend fun runCollectState(receiver: Any?): Any? {
        val shared = secondArg as MutableSharedFlow<Any?>
        // The receiver's ordinal picks the command: 0 collects upstream into the shared flow until
        // it completes or is cancelled, 1 does nothing, 2 clears the replay cache when no initial
        // value was given or emits that value; anything else throws.
        when ((receiver as Enum<*>).ordinal) {
            0 -> (firstArg as Flow<Any?>).collect(shared)
            1 -> Unit
            2 -> if (thirdArg === SharingMarkers.NO_VALUE) shared.resetReplayCache() else shared.tryEmit(thirdArg)
            else -> throw NoWhenBranchMatchedException()
        }
        return Unit
    }

    // Starts collecting upstream into the shared flow according to the start policy.
    private suspend fun runCollectFlow(): Any? {
        val policy = firstArg
        val upstream = secondArg as Flow<Any?>
        val shared = thirdArg as MutableSharedFlow<Any?>
        // Eagerly starts collecting at once and never stops on its own.
        if (policy === SharingStarted.Eagerly) {
            upstream.collect(shared)
            return Unit
        }
        // Any policy other than Eagerly or Lazily turns the subscriber count into a stream of
        // commands that the stateId 5 handler below carries out.
        if (policy !== SharingStarted.Lazily) {
            val commands = ChannelTransformFlow(
                CommandFlowBlock(policy, null),
                shared.subscriptionCount,
                EmptyCoroutineContext,
                -2,
                BufferOverflow.SUSPEND,
            )
            val distinct = distinctValues(distinctValues(FlowOperator(commands, 26, ValueComparer(2, null, 2))))
            // Uses the four-argument constructor, so upstream, shared and the initial value become
            // firstArg, secondArg and thirdArg of runCollectState.
            val handler = SuspendTask(upstream, shared, continuationArg, 5)
            withBuffer(
                ChannelTransformFlow(LatestCollector(handler, null), distinct, EmptyCoroutineContext, -2, BufferOverflow.SUSPEND),
                0,
            ).collect(DiscardingCollector)
            return Unit
        }
        // Lazily suspends until the subscriber count passes the predicate, then collects upstream
        // without ever stopping.
        shared.subscriptionCount.first(SubscriberPredicate(2, null))
        upstream.collect(shared)
        return Unit
    }

    private suspend fun runPolling(receiver: Any?): Any? {
        val scope = receiver as CoroutineScope
        // FrameStep receives this box on every frame and can change it; a value of 0 makes the
        // loop wait instead of asking for more frames.
        val speed = FloatBox()
        speed.value = 1.0f
        while (true) {
            val frame = FrameStep(secondArg, thirdArg, speed, scope, 6)
            // A new FrameStep is built on each pass, but when the context has an
            // InfiniteAnimationPolicy the loop calls failUnsupportedFrames and returns null.
            if (coroutineContext[InfiniteAnimationPolicy.Key] != null) {
                failUnsupportedFrames()
                return null
            }
            frameClockOf(coroutineContext).withFrameNanos(frame)
            if (speed.value == 0.0f) {
                // Suspends until the snapshot value read from the scope passes the predicate, so
                // no frames are requested while speed is 0.
                snapshotFlow(ScopeReader(8, scope)).first(FlowPredicate(2, null))
            }
        }
    }

    private suspend fun runLoadChannels(): Any? {
        val viewModel = secondArg as LiveTvViewModel
        val state = viewModel._state
        // Waits 350 ms before touching state; if the job is cancelled during this wait, loading is
        // never set.
        delay(350L)
        state.value = state.value.copy(loading = true)
        val session = viewModel.sessionStore.load() ?: run {
            state.value = state.value.copy(loading = false)
            return Unit
        }
        val api = GalvevanClient.create(session.serverUrl, session.token)
        val search = thirdArg as String
        // Any failure except cancellation becomes an empty list; cancellation is rethrown so the
        // job still stops.
        val channels = runCatching { api.liveChannels(state.value.tier, null, search).channels }
            .getOrElse { if (it is CancellationException) throw it else emptyList() }
        val filtered = viewModel.filterAdultChannels(channels)
        state.value = state.value.copy(channels = filtered, loading = false)
        viewModel.prefetchChannels(filtered)
        return Unit
    }

    private suspend fun runLoadCategories(): Any? {
        val viewModel = secondArg as LiveTvViewModel
        val state = viewModel._state
        // With no session this returns without changing loading, unlike the error path below.
        val session = viewModel.sessionStore.load() ?: return Unit
        val api = GalvevanClient.create(session.serverUrl, session.token)
        viewModel.allCategories = try {
            val response = api.liveCategories(thirdArg as String)
            LiveTvViewModel.sortCategories(viewModel, response.categories)
        } catch (error: Exception) {
            state.value = state.value.copy(categories = emptyList(), loading = false)
            return Unit
        }
        state.value = state.value.copy(categories = viewModel.buildDisplayCategories())
        // With categories present, loading is left for selectCategory to settle; an empty list
        // clears it here.
        if (viewModel.allCategories.isNotEmpty()) {
            viewModel.selectCategory(-3L, true)
            return Unit
        }
        state.value = state.value.copy(loading = false)
        return Unit
    }

    private suspend fun runWithTimeout(): Any? {
        val holder = secondArg as ClassifierHolder
        val lock = holder.lock
        // The lock is held only while obtaining the classifier: a cached one is reused unless
        // destroyed, otherwise loading gets 300 ms and yields null on timeout.
        lock.lock()
        val classifier: TextClassifier?
        try {
            classifier = holder.classifier?.takeIf { !it.isDestroyed }
                ?: withTimeoutOrNull(300L, ClassifierLoader(holder, null, 3))
        } finally {
            lock.unlock(null)
        }
        // The classification step gets its own 200 ms limit; its result, or null on timeout, is
        // this task's result.
        return withTimeoutOrNull(200L, ClassifierTask(classifier, thirdArg, null, 24))
    }

    private suspend fun runEndPlayback(): Any? {
        val deviceId = thirdArg as String
        val viewModel = secondArg as PlayerViewModel2
        val session = viewModel.sessionStore.load() ?: return Unit
        val api = GalvevanClient.create(session.serverUrl, session.token)
        val result = runCatching { api.endPlaybackStreamByDevice(deviceId) }
        // A failed remote close is only logged; playback state and the session job stay as they
        // were.
        if (result.isFailure) {
            Log.w("PlayerVM", "remote close failed for device=$deviceId")
        } else {
            viewModel.playbackStarted = false
            // Resume point in seconds: an offset of 120 and a position of 4500 ms give 124.5.
            val resumeAt = viewModel.streamOffset + viewModel.positionMillis / 1000.0
            viewModel.playbackStarted = true
            viewModel.sessionJob = scopeOf(viewModel).launch(block = SessionResume(viewModel, api, resumeAt, null))
        }
        return Unit
    }

    private suspend fun runRotate(): Any? {
        val paused = secondArg as State<Boolean>
        val items = firstArg as List<Any?>?
        if (items == null || items.isEmpty() || paused.value) return Unit
        delay(5000L)
        if (paused.value) return Unit
        delay(25000L)
        while (true) {
            // Pause is checked around each step and wait, and once seen it ends the loop for good
            // instead of waiting for a resume.
            if (paused.value) return Unit
            val index = thirdArg as MutableState<Int>
            // Wraps around: with 3 items, index 2 becomes 0.
            index.value = (index.value + 1) % items.size
            if (paused.value) return Unit
            delay(25000L)
        }
    }

    private suspend fun runSwapJob(receiver: Any?): Any? {
        val scope = receiver as CoroutineScope
        val reference = secondArg as AtomicReference<ActiveEntry?>
        // Builds an entry from the current job and the value that firstArg computes from the
        // scope.
        val entry = ActiveEntry(scope.coroutineContext.job, (firstArg as (Any?) -> Any?)(scope))
        // The new entry is published before the previous job is cancelled and joined, so the block
        // below runs only after the earlier holder has finished.
        val previous = reference.getAndSet(entry)
        if (previous != null) {
            previous.job.cancel(null)
            previous.job.join()
        }
        try {
            return (thirdArg as suspend (Any?) -> Any?)(entry.value)
        } finally {
            // Clear the slot only while it still holds this entry.
            while (!reference.compareAndSet(entry, null) && reference.get() === entry) {
            }
        }
    }

    private suspend fun runJoin(receiver: Any?): Any? {
        val context = firstArg as PointerInputScope
        // Runs the block once per gesture on the pointer input scope, wrapping the scope in a
        // ContextBinding for it.
        context.awaitEachGesture(ScopedBlock(receiver, secondArg, thirdArg, ContextBinding(context), null))
        return Unit
    }
}
