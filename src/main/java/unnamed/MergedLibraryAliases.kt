package unnamed

import android.graphics.Rect
import android.os.CancellationSignal
import android.view.ScrollCaptureCallback
import android.view.ScrollCaptureSession
import android.view.textclassifier.TextClassifier
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.graphics.toComposeIntRect
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntRect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

// Names of the library code that R8 merged into the app's classes (the library cases of SuspendTask),
// joined to kotlinx.coroutines, Compose and Kotlin. Kotlin-internal library declarations are reached
// through LibraryInternals (Java). Lambdas whose library class is package-private, or a private
// method, can be reached by no alias: they stand in by name only and fail if built (libraryPrivate).

/** Stands in for library code that is private to its library, so that no alias can hand on to it. */
fun libraryPrivate(what: String): Nothing = throw UnsupportedOperationException("$what is private to its library")

// kotlinx.coroutines shareIn / stateIn (launchSharing, SharingStarted).

typealias StartPolicy = SharingStarted

object StartPolicies {
    @JvmField val EAGER = SharingStarted.Eagerly
    @JvmField val LAZY = SharingStarted.Lazily
}

object SharingMarkers {
    /** SharedFlowKt.NO_VALUE. */
    @JvmField val NO_VALUE: Any = LibraryInternals.NO_VALUE
}

/** kotlinx's ChannelFlowTransformLatest(transform, flow, context, capacity, onBufferOverflow). */
@Suppress("UNCHECKED_CAST")
fun <T, R> ChannelTransformFlow(
    transform: suspend FlowCollector<R>.(T) -> Unit, flow: Flow<T>, context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow,
): Flow<R> = LibraryInternals.transformLatest(transform as Function3<FlowCollector<R>, T, Continuation<Unit>, Any?>, flow, context, capacity, onBufferOverflow)

/** R8's merged unsafeFlow operators; kind 26 is dropWhile. */
fun <T> FlowOperator(upstream: Flow<T>, kind: Int, predicate: suspend (T) -> Boolean): Flow<T> =
    if (kind == 26) upstream.dropWhile(predicate) else libraryPrivate("flow operator $kind")

fun <T> distinctValues(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()
fun <T> withBuffer(flow: Flow<T>, capacity: Int): Flow<T> = flow.buffer(capacity)
suspend fun <T> firstMatching(flow: Flow<T>, predicate: suspend (T) -> Boolean): T = flow.first(predicate)

/** NopCollector, what Flow.collect() collects into. */
val DiscardingCollector: FlowCollector<Any?> = LibraryInternals.NOP_COLLECTOR

/** StartedWhileSubscribed.command's transformLatest block. */
fun CommandFlowBlock(policy: Any?, completion: Continuation<*>?): suspend FlowCollector<SharingCommand>.(Int) -> Unit =
    libraryPrivate("StartedWhileSubscribed.command's block")

/** StartedWhileSubscribed.command's dropWhile predicate (case 2). */
fun ValueComparer(arity: Int, completion: Continuation<*>?, case: Int): suspend (SharingCommand) -> Boolean =
    libraryPrivate("StartedWhileSubscribed.command's predicate")

/** mapLatest's transform, as collectLatest builds it. */
fun LatestCollector(action: Any?, completion: Continuation<*>?): suspend FlowCollector<Any?>.(SharingCommand) -> Unit =
    libraryPrivate("mapLatest's transform")

/** launchSharing's wait for the first subscriber. */
fun SubscriberPredicate(arity: Int, completion: Continuation<*>?): suspend (Int) -> Boolean =
    libraryPrivate("launchSharing's subscriber predicate")

// Compose animation: animateValueAsState, InfiniteTransition.run.

typealias AnimatedValue = Animatable<Any?, AnimationVector>
typealias MotionSpec = AnimationSpec<Any?>

fun <T> Animatable<T, *>.currentValue(): T = value

/** kotlin.jvm.internal.Ref.FloatRef (a captured, changing float). */
class FloatBox {
    @JvmField var value = 0f
}

object FrameContextKeys {
    @JvmField val POLICY: CoroutineContext.Key<InfiniteAnimationPolicy> = InfiniteAnimationPolicy.Key
}

@OptIn(ExperimentalComposeApi::class)
fun frameClockOf(context: CoroutineContext): MonotonicFrameClock = context.monotonicFrameClock

suspend fun <R> MonotonicFrameClock.withFrame(onFrame: (Long) -> R): R = withFrameNanos(onFrame)

fun <T> flowFrom(block: () -> T): Flow<T> = snapshotFlow(block)

/** What R8 left of InfiniteAnimationPolicy.onInfiniteOperation in withInfiniteAnimationFrameNanos. */
fun failUnsupportedFrames(): Nothing = libraryPrivate("withInfiniteAnimationFrameNanos' policy branch")

/** InfiniteTransition.run's frame callback. */
fun FrameStep(toolingOverride: Any?, transition: Any?, durationScale: FloatBox, scope: CoroutineScope, case: Int): (Long) -> Unit =
    libraryPrivate("InfiniteTransition.run's frame callback")

/** InfiniteTransition.run's read of the duration scale (case 8). */
fun ScopeReader(case: Int, scope: CoroutineScope): () -> Float = libraryPrivate("InfiniteTransition.run's duration scale read")

/** InfiniteTransition.run's wait for a non-zero duration scale. */
fun FlowPredicate(arity: Int, completion: Continuation<*>?): suspend (Float) -> Boolean =
    libraryPrivate("InfiniteTransition.run's duration scale predicate")

// Compose scroll capture (ComposeScrollCaptureCallback).

typealias ScrollCaptureHandler = ScrollCaptureCallback
typealias IntBounds = IntRect

/** ComposeScrollCaptureCallback's private onScrollCaptureImageRequest(session, area), through the callback's public form. */
suspend fun ScrollCaptureHandler.captureImage(session: ScrollCaptureSession, area: IntBounds): IntBounds =
    suspendCancellableCoroutine { c ->
        val signal = CancellationSignal().also { c.invokeOnCancellation { _ -> it.cancel() } }
        onScrollCaptureImageRequest(session, signal, area.toAndroidRect()) { rect: Rect -> c.resume(rect.toComposeIntRect()) }
    }

// A list scrolled back to its top, then focused.

typealias ListPosition = LazyListState
typealias FocusTarget = FocusRequester

suspend fun ListPosition.scrollTo(index: Int) = scrollToItem(index)

// foundation's text classification session (PlatformSelectionBehaviorsImpl.requireTextClassificationSession).

/** PlatformSelectionBehaviorsImpl as the session block reads it; its mutex and session are private, so this is their shape only. */
interface ClassifierHolder {
    val lock: Mutex
    val classifier: TextClassifier?
}

suspend fun Mutex.acquire() = lock()
fun Mutex.release(owner: Any?) = unlock(owner)

suspend fun <T> withinTimeout(timeMillis: Long, block: suspend CoroutineScope.() -> T): T? = withTimeoutOrNull(timeMillis, block)

/** The block that creates the text classification session. */
fun ClassifierLoader(holder: ClassifierHolder, completion: Continuation<*>?, case: Int): suspend CoroutineScope.() -> TextClassifier? =
    libraryPrivate("requireTextClassificationSession's session block")

/** The block that runs the caller's block with the session. */
fun ClassifierTask(classifier: TextClassifier?, block: Any?, completion: Continuation<*>?, case: Int): suspend CoroutineScope.() -> Any? =
    libraryPrivate("requireTextClassificationSession's caller block")

// compose-ui's SessionMutex.withSessionCancellingPrevious.

/** SessionMutex.Session (package-private in compose-ui): a session's job and the value it started with. */
class ActiveEntry(val job: Job, val value: Any?)

fun jobOf(context: CoroutineContext): Job = context.job

// foundation's detectTapAndPress.

typealias ScopedContext = PointerInputScope

suspend fun runWithin(scope: ScopedContext, block: suspend AwaitPointerEventScope.() -> Unit) = scope.awaitEachGesture(block)

/** PressGestureScopeImpl(density). */
fun ContextBinding(density: Density): PressGestureScope = LibraryInternals.pressGestureScope(density)

/** detectTapAndPress's gesture block. */
fun ScopedBlock(scope: Any?, onPress: Any?, onTap: Any?, pressScope: PressGestureScope, completion: Continuation<*>?): suspend AwaitPointerEventScope.() -> Unit =
    libraryPrivate("detectTapAndPress's gesture block")

// Launch blocks of several libraries, merged by R8 (case 0 is AndroidLegacyPlatformTextInputServiceAdapter.startInput's session block).

suspend fun <R> runScoped(block: suspend CoroutineScope.() -> R): R = coroutineScope(block)

class ScopedTask(vararg captured: Any?) : suspend (CoroutineScope) -> Nothing {
    override suspend fun invoke(scope: CoroutineScope): Nothing = libraryPrivate("ScopedTask's launch block")
}

// foundation's MutatorMutex.mutateWith / mutate (PlayerCoroutine.launchPostPlay, runGuardedJob) and animation-core's
// MutatorMutex.mutate (runMutation), as R8 inlined them. Their mutator slot (a), mutex (b), Mutator and
// tryMutateOrCancel are private to the library: fy1/gy1 and dy1/ey1 are their shape only.

typealias by1 = androidx.compose.foundation.MutatePriority
/** animation-core's MutatePriority (internal to it); foundation's public one stands for it. */
typealias cy1 = androidx.compose.foundation.MutatePriority
/** The receiver of mutateWith's block (a scroll's ScrollScope; a guess). */
typealias y90 = androidx.compose.foundation.gestures.ScrollScope

/** foundation's MutatorMutex.Mutator(priority, job). */
class dy1(@JvmField val priority: by1, @JvmField val job: Job)

/** animation-core's MutatorMutex.Mutator; R8 dropped its priority (always Default). */
class ey1(@JvmField val a: Job)

class fy1 {
    @JvmField val a = java.util.concurrent.atomic.AtomicReference<dy1?>(null)
    @JvmField val b = Mutex()
    companion object {
        fun a(mutex: fy1, mutator: dy1): Unit = libraryPrivate("MutatorMutex.tryMutateOrCancel")
    }
}

class gy1 {
    @JvmField val a = java.util.concurrent.atomic.AtomicReference<ey1?>(null)
    @JvmField val b = Mutex()
}

/** MutationInterruptedException (animation-core's is internal to it: foundation's stands for it; R8 merged it with other exceptions: case 1). */
@Suppress("UNUSED_PARAMETER")
fun tt(message: String, case: Int): java.util.concurrent.CancellationException = LibraryInternals.mutationInterrupted()

/** Mutex.lock (e) and unlock (h). */
suspend fun Mutex.e() = acquire()
fun Mutex.h(owner: Any?) = release(owner)

// compose-ui's window recomposer (createLifecycleAwareWindowRecomposer's run block, with the Recomposer's
// recompositionRunner inlined): PlayerOverlayCoroutine.runWithScaleTracking. MotionDurationScaleImpl, the
// animation scale flow and the Recomposer's frame clock are private to compose-ui.

/** Ref.ObjectRef (i its element). */
typealias rl2 = Ref.ObjectRef<Any?>
val rl2.i: Any? get() = element
/** Recomposer; a is its broadcast frame clock. */
typealias fk2 = androidx.compose.runtime.Recomposer
val fk2.a: CoroutineContext get() = libraryPrivate("Recomposer.broadcastFrameClock")
typealias zj1 = androidx.lifecycle.LifecycleOwner
fun zj1.f() = lifecycle
fun androidx.lifecycle.Lifecycle.H(observer: pn3) = removeObserver(observer)
typealias pn3 = androidx.lifecycle.LifecycleEventObserver
typealias wa = MonotonicFrameClock

/** MotionDurationScaleImpl: i its scale factor (h sets it). */
class fv1 {
    @JvmField val i = androidx.compose.runtime.mutableFloatStateOf(1f)
}
fun androidx.compose.runtime.MutableFloatState.h(value: Float) { floatValue = value }

object rn3 {
    /** getAnimationScaleFlowFor(context). */
    fun a(context: android.content.Context): kotlinx.coroutines.flow.StateFlow<Float> = libraryPrivate("getAnimationScaleFlowFor")
}
