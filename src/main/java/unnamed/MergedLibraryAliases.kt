package unnamed

import android.graphics.Rect
import android.os.CancellationSignal
import android.view.ScrollCaptureCallback
import android.view.ScrollCaptureSession
import android.view.textclassifier.TextClassifier
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.graphics.toComposeIntRect
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntRect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.job
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import okio.buffer

// Names of the library code held in the app's classes (the library cases of SuspendTask),
// joined to kotlinx.coroutines, Compose and Kotlin. Kotlin-internal library declarations are reached
// through LibraryInternals (Java). Lambdas whose library class is package-private, or a private
// method, can be reached by no alias: they are placeholders only and fail if built (libraryPrivate).

/** Stands in for library code that is private to its library, so that no alias can hand on to it. */
fun libraryPrivate(what: String): Nothing = throw UnsupportedOperationException("$what is private to its library")

// kotlinx.coroutines shareIn / stateIn (launchSharing, SharingStarted).

object SharingMarkers {
    /** SharedFlowKt.NO_VALUE. */
    @JvmField val NO_VALUE: Any = LibraryInternals.NO_VALUE
}

/** kotlinx's ChannelFlowTransformLatest(transform, flow, context, capacity, onBufferOverflow). */
@Suppress("UNCHECKED_CAST")
fun <T, R> ChannelTransformFlow(
    transform: suspend FlowCollector<R>.(T) -> Unit, flow: Flow<T>, context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow,
): Flow<R> = LibraryInternals.transformLatest(transform as Function3<FlowCollector<R>, T, Continuation<Unit>, Any?>, flow, context, capacity, onBufferOverflow)

/** The unsafeFlow operators held together; kind 26 is dropWhile. */
fun <T> FlowOperator(upstream: Flow<T>, kind: Int, predicate: suspend (T) -> Boolean): Flow<T> =
    if (kind == 26) upstream.dropWhile(predicate) else libraryPrivate("flow operator $kind")

fun <T> distinctValues(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()
fun <T> withBuffer(flow: Flow<T>, capacity: Int): Flow<T> = flow.buffer(capacity)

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

/** kotlin.jvm.internal.Ref.FloatRef (a captured, changing float). */
class FloatBox {
    @JvmField var value = 0f
}

@OptIn(ExperimentalComposeApi::class)
fun frameClockOf(context: CoroutineContext): MonotonicFrameClock = context.monotonicFrameClock

/** What is left of InfiniteAnimationPolicy.onInfiniteOperation in withInfiniteAnimationFrameNanos. */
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

/** ComposeScrollCaptureCallback's private onScrollCaptureImageRequest(session, area), through the callback's public form. */
suspend fun ScrollCaptureCallback.captureImage(session: ScrollCaptureSession, area: IntRect): IntRect =
    suspendCancellableCoroutine { c ->
        val signal = CancellationSignal().also { c.invokeOnCancellation { _ -> it.cancel() } }
        onScrollCaptureImageRequest(session, signal, area.toAndroidRect()) { rect: Rect -> c.resume(rect.toComposeIntRect()) }
    }

// foundation's text classification session (PlatformSelectionBehaviorsImpl.requireTextClassificationSession).

/** PlatformSelectionBehaviorsImpl as the session block reads it; its mutex and session are private, so this is their shape only. */
interface ClassifierHolder {
    val lock: Mutex
    val classifier: TextClassifier?
}

/** The block that creates the text classification session. */
fun ClassifierLoader(holder: ClassifierHolder, completion: Continuation<*>?, case: Int): suspend CoroutineScope.() -> TextClassifier? =
    libraryPrivate("requireTextClassificationSession's session block")

/** The block that runs the caller's block with the session. */
fun ClassifierTask(classifier: TextClassifier?, block: Any?, completion: Continuation<*>?, case: Int): suspend CoroutineScope.() -> Any? =
    libraryPrivate("requireTextClassificationSession's caller block")

// compose-ui's SessionMutex.withSessionCancellingPrevious.

/** SessionMutex.Session (package-private in compose-ui): a session's job and the value it started with. */
class ActiveEntry(val job: Job, val value: Any?)

// foundation's detectTapAndPress.

/** PressGestureScopeImpl(density). */
fun ContextBinding(density: Density): PressGestureScope = LibraryInternals.pressGestureScope(density)

/** detectTapAndPress's gesture block. */
fun ScopedBlock(scope: Any?, onPress: Any?, onTap: Any?, pressScope: PressGestureScope, completion: Continuation<*>?): suspend AwaitPointerEventScope.() -> Unit =
    libraryPrivate("detectTapAndPress's gesture block")

// Launch blocks of several libraries, held in one class (case 0 is AndroidLegacyPlatformTextInputServiceAdapter.startInput's session block).

open class ScopedTask(vararg captured: Any?) : suspend (CoroutineScope) -> Nothing {
    override suspend fun invoke(scope: CoroutineScope): Nothing = libraryPrivate("ScopedTask's launch block")
}

// foundation's MutatorMutex.mutateWith / mutate (PlayerCoroutine.launchPostPlay, runGuardedJob) and animation-core's
// MutatorMutex.mutate (runMutation), inlined. Their mutator slot (a), mutex (b), Mutator and
// tryMutateOrCancel are private to the library: fy1/gy1 and dy1/ey1 are their shape only.

/** foundation's MutatorMutex.Mutator(priority, job). */
class dy1(@JvmField val priority: MutatePriority, @JvmField val job: Job)

/** animation-core's MutatorMutex.Mutator; its priority is dropped (always Default). */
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

/** MutationInterruptedException (animation-core's is internal to it: foundation's stands for it; it shares a class with other exceptions: case 1). */
@Suppress("UNUSED_PARAMETER")
fun tt(message: String, case: Int): java.util.concurrent.CancellationException = LibraryInternals.mutationInterrupted()


// compose-ui's window recomposer (createLifecycleAwareWindowRecomposer's run block, with the Recomposer's
// recompositionRunner inlined): PlayerOverlayCoroutine.runWithScaleTracking. MotionDurationScaleImpl, the
// animation scale flow and the Recomposer's frame clock are private to compose-ui.

/** The Recomposer's broadcast frame clock (a). */
val androidx.compose.runtime.Recomposer.a: CoroutineContext get() = libraryPrivate("Recomposer.broadcastFrameClock")

/** MotionDurationScaleImpl: i its scale factor. */
class fv1 {
    @JvmField val i = androidx.compose.runtime.mutableFloatStateOf(1f)
}

object rn3 {
    /** getAnimationScaleFlowFor(context). */
    fun a(context: android.content.Context): kotlinx.coroutines.flow.StateFlow<Float> = libraryPrivate("getAnimationScaleFlowFor")
}
// The app's own copies of library pieces: the names they use, joined to the
// library type each stands for. Where the owner is unknown, the name is a shape only.

/** Media3's Extractor. */
/** kotlinx.coroutines' LockFreeLinkedListNode (the node a Removed marker holds). */
@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class) open class rn1 : kotlinx.coroutines.internal.LockFreeLinkedListNode()
/** Owners unknown: names only. */
interface Source
interface BaseContract
interface DetailsLoader
interface DetailsSource
interface IndexOwner
interface StateBase
interface Action
class ScopeHandle
class IndexedObject(@JvmField val index: Int)

object SpanSet {
    @JvmStatic fun throwNoSuchElement(): Nothing = throw NoSuchElementException()
}

/** The outlined StringBuilder tail: append(value).append(end).toString(). */
object TextFormat {
    @JvmStatic fun finish(sb: StringBuilder, value: Int, end: Char): String = sb.append(value).append(end).toString()
}

/** Four packed components, as Constraints packs them (guess). */
object PackedValues {
    @JvmStatic fun pack(a: Int, b: Int, c: Int, d: Int): Long = LibraryInternals.packedConstraints(a, b, c, d)
}

/** ContinuationImpl under its short name: SuspendCallback's concept. */
abstract class e20(completion: Continuation<Any?>?) : SuspendCallback(completion)
/** kotlin.jvm.internal.Lambda(arity). */
abstract class sd1(arity: Int) : kotlin.jvm.internal.Lambda<Any?>(arity)
/** Media3's ExtractorOutput. */
interface OutputSink : androidx.media3.extractor.ExtractorOutput
/** Media3's ParserException. */
class StreamParseException(message: String?) : androidx.media3.common.ParserException(message, null, true, androidx.media3.common.C.DATA_TYPE_MEDIA)
/** Media3's ParsableByteArray, ParsableBitArray(data), TimestampAdjuster and Format as the files hold them. */
class DataChunk(@JvmField val real: androidx.media3.common.util.ParsableByteArray)
class BitBuffer(size: Int, data: ByteArray) { @JvmField val real = androidx.media3.common.util.ParsableBitArray(data, size) }
class TimeAdjuster(@JvmField val real: androidx.media3.common.util.TimestampAdjuster) { fun adjustTsTimestamp(pts90Khz: Long) = real.adjustTsTimestamp(pts90Khz) }
class TrackFormat(@JvmField val real: androidx.media3.common.Format) { @JvmField val selectionFlags = real.selectionFlags }
/** Compose ui-text's AnnotatedString, as TransformedText holds it. */
class StyledText(@JvmField val real: androidx.compose.ui.text.AnnotatedString)
/** Compose's Velocity, boxed (its packed value); si3 is its short name. */
open class Velocity(@JvmField val value: Long)
class si3(packed: Long) : Velocity(packed) {
    companion object {
        /** x, y and copy(x, y) on the packed value ([defaults] marks the part kept). */
        @JvmStatic fun b(packed: Long) = Float.fromBits((packed shr 32).toInt())
        @JvmStatic fun c(packed: Long) = Float.fromBits(packed.toInt())
        @JvmStatic fun a(packed: Long, x: Float, y: Float, defaults: Int): Long {
            val nx = if (defaults and 1 != 0) b(packed) else x
            val ny = if (defaults and 2 != 0) c(packed) else y
            return (nx.toRawBits().toLong() shl 32) or (ny.toRawBits().toLong() and 0xFFFFFFFFL)
        }
    }
}
/** Guava's ComparisonChain, START its start(); compareFlags is compareFalseFirst. */
class CompareChain(private val chain: com.google.common.collect.ComparisonChain) {
    fun compareFlags(a: Boolean, b: Boolean) = CompareChain(chain.compareFalseFirst(a, b))
    fun result() = chain.result()
    companion object { @JvmField val START = CompareChain(com.google.common.collect.ComparisonChain.start()) }
}
/** DefaultTrackSelector.isSupported(formatSupport, allowExceedsCapabilities), protected to its subclasses. */
object RendererSupport { @JvmStatic fun isSupported(support: Int, allowExceeds: Boolean) = SupportCheck.check(support, allowExceeds) }
private class SupportCheck(c: android.content.Context) : androidx.media3.exoplayer.trackselection.DefaultTrackSelector(c) {
    companion object { fun check(support: Int, allowExceeds: Boolean) = isSupported(support, allowExceeds) }
}
/** Coil's network observer (its connectivity update is private to Coil); also rememberSaveable's registry entry (V unregisters it). */
class zd(private val entry: androidx.compose.runtime.saveable.SaveableStateRegistry.Entry?) : nq2 {
    fun V() = entry?.unregister()
    /** Also recyclerview's ChildHelper (RecyclerItemAnimator): its bucket, its callback and detachViewFromParent. */
    @JvmField var bucket: Any? = null
    @JvmField var host: Any? = null
    fun detachView(view: android.view.View): Unit = libraryPrivate("ChildHelper.detachViewFromParent")
    companion object {
    @JvmStatic fun updateNetwork(owner: zd, network: android.net.Network, available: Boolean): Unit = libraryPrivate("Coil's network observer")
} }
/** OnBackPressedCallback's enabled flag and its change callback (private fields of androidx.activity). */
internal class FlagState { @JvmField var enabled = false; @JvmField var callback: OnSwitchedCallback? = null }
/** Owners unknown: names and shapes only. */
interface CancellableOperation { fun start(); fun cancel() }
interface PairTarget { fun setPair(first: Int, second: Int) }
interface ThemeProvider { val theme: Theme }
class Theme
object DefaultTheme { @JvmField val THEME = Theme() }
abstract class IterablesBase
open class NodeLink
interface Resolver { fun resolve(input: Any?): Any? }
class TrackHandler
interface SourceSelector
internal object MediaSetup {
    @JvmStatic fun setup(source: mu0, useCache: Boolean, allowSeek: Boolean, selector: SourceSelector, c: dz, changed: Int): Unit = libraryPrivate("MediaSetup.setup")
}

/** A launch block over a lazy list's state: ScopedTask's concept. */
class StateSuspendLambda(state: SeekState, completion: Continuation<*>?, kind: Int) : ScopedTask(state, completion, kind)
/** androidx.collection's IntObjectMap (emptyIntObjectMap(), MutableIntObjectMap()). */
open class IntKeyedMap(@JvmField val real: androidx.collection.IntObjectMap<Any?> = androidx.collection.MutableIntObjectMap()) {
    constructor(capacity: Int) : this(androidx.collection.MutableIntObjectMap<Any?>(capacity))
    fun put(key: Int, value: Any?) { (real as androidx.collection.MutableIntObjectMap<Any?>)[key] = value }
}
object IntKeyedMaps { @JvmField val empty = IntKeyedMap(androidx.collection.emptyIntObjectMap()) }
/** Fields of library classes that are private to their library (Media3's ExoPlayerImplInternal, Compose's PopupLayout): shapes only. */
class ExoPlayerImplInternal {
    @JvmField var released = false
    @JvmField var playbackLooper: android.os.Looper? = null
    @JvmField var handler: android.os.Handler? = null
}
interface PositionProvider { fun calculatePosition(anchor: androidx.compose.ui.unit.IntRect, windowSize: Long, direction: androidx.compose.ui.unit.LayoutDirection, popupSize: Long): Long }
interface PositionOwner { fun getPositionProvider(): PositionProvider; fun getParentLayoutDirection(): androidx.compose.ui.unit.LayoutDirection }
class PositionHolder { @JvmField var holder = 0L }
class ExecutionGuard
class ClientHolder { fun fetch(request: Any?, c: Continuation<*>): Any? = libraryPrivate("ClientHolder.fetch") }
abstract class Listener {
    @JvmField var lastFrameTime = Long.MIN_VALUE
    @JvmField var state: Any? = null
    @JvmField var target: Any? = null
    abstract fun onFrame(state: Any?, target: Any?, start: Long, end: Long, values: FloatArray)
}
class kq1
class b92
class lq1
class hy2
class MediaSourceId
class r03
class zn2
class xn2
class kj2
class ForwarderHost
abstract class ForwarderBase(host: ForwarderHost?) {
    constructor() : this(null)
    @JvmField var channel: Any? = null
    abstract fun onMessage(typeId: Int, payload: EventPayload)
}
interface EventPayload { fun getData(): Any? }
object EventTypes { @JvmStatic fun toEventType(typeId: Int): Any? = libraryPrivate("EventTypes") }
object mm3 { @JvmStatic fun send(channel: Any?, type: Any?, data: Any?): Unit = libraryPrivate("mm3.send") }

/** DistinctFlowImpl's collector (private to kotlinx). */
class DistinctCollector(flow: Any?, holder: DataHolder, collector: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?): Unit = libraryPrivate("DistinctFlowImpl's collector")
}
/** CoroutineContext, its Key and Element under their short names (p plus, r get, u fold, z minusKey): shapes. */
internal interface h30 { fun p(context: h30): h30; fun r(key: g30): f30?; fun u(operation: av0, initial: Any?): Any?; fun z(key: g30): h30 }
interface g30
interface f30
/** lifecycle's ViewModelImpl (closeables under a lock), whose fields are private to lifecycle: shape only. */
class CloseableState {
    @JvmField var closed = false
    @JvmField val lock = Any()
    @JvmField val map = mutableMapOf<String, AutoCloseable>()
    @JvmField val set = mutableSetOf<AutoCloseable>()
    companion object { @JvmStatic fun closeQuietly(closeable: AutoCloseable?): Unit = libraryPrivate("ViewModelImpl's closeWithRuntimeException") }
}
/** Compose's MeasureResult under the file's member names. */
interface MeasureOutcome : androidx.compose.ui.layout.MeasureResult {
    fun width(): Int
    fun height(): Int
    fun alignmentLines(): Map<*, *>
    fun rulers(): Function1<*, *>?
    override val width get() = width()
    override val height get() = height()
    @Suppress("UNCHECKED_CAST")
    override val alignmentLines get() = alignmentLines() as Map<androidx.compose.ui.layout.AlignmentLine, Int>
}
/** Compose's LayoutModifierNode.measure, MeasureScope, Measurable and Constraints (boxed), as LayoutModifierImpl uses them. */
interface LayoutNodeModifier { fun measure(context: androidx.compose.ui.layout.MeasureScope, measurable: androidx.compose.ui.layout.Measurable, constraints: Long): MeasureOutcome }
class PackedConstraints(@JvmField val packed: Long)
/** Compose ui-text's AnnotatedString and its Range, as the range helpers read them; coerceIn. */
class CueText(@JvmField val text: String) { @JvmField var cues: List<Any?>? = null }
class CueEntry(@JvmField val start: Int, @JvmField val end: Int, @JvmField val style: Any?, @JvmField val tag: String?)
interface CueStyle
fun interface IdFormatter { fun format(value: Any?): Any? }
/** A flat key/value array iterator (guess: the runtime's persistent map iterators): shapes. */
abstract class StrideIterator { @JvmField var position = 0; @JvmField var items: Array<Any?> = emptyArray() }
class KeyValueEntry(@JvmField val key: Any?, @JvmField val hash: Int, @JvmField val value: Any?)

/** Owners unknown (flow pair, scope source, step motion): shapes. */
interface FlowOwner { val controller: FlowPair }
interface FlowPair { val primary: FlowStep; val secondary: FlowStep }
interface FlowStep { suspend fun start(); suspend fun finish() }
interface ScopeSource
class ScopedValue(@JvmField val source: ScopeSource, @JvmField val context: CoroutineContext)
interface StepScope
interface StepOwner
class StepHandler(owner: StepOwner, case: Int, scope: StepScope)
/** The runtime's SnapshotIdSet fields (private to the runtime): shape. */
class IdBitSet(@JvmField val highBits: Long, @JvmField val offset: Long, @JvmField val lowBits: Long, @JvmField val values: LongArray?)
/** DataStore's initializer state and update transform. */
class InitializerState { @JvmField var initialized = false }
fun interface DataTransform { suspend operator fun invoke(value: Any?): Any? }
/** The rest: shapes. */
class z51
class i42
class l60
fun interface jl0 { operator fun invoke(): l60 }

/**
 * Compose's ColorSpace for the app's Lab/Oklab piece (PackedColorSpace). ColorSpace's toXy,
 * toZ and xyzaToColor are internal to ui-graphics, so the piece's own (toXyzPacked, clipValue,
 * fromXyzPacked) serve toXyz here; its id is internal too (the public constructor takes none), and
 * so is ColorModel's constructor: the packed model is found among the four models by its hash.
 */
abstract class ColorSpace2(name: String, model: Long, id: Int) : androidx.compose.ui.graphics.colorspace.ColorSpace(name,
    androidx.compose.ui.graphics.colorspace.ColorModel.let { listOf(it.Rgb, it.Xyz, it.Lab, it.Cmyk) }.first { it.hashCode() == model.hashCode() }) {
    abstract fun toXyzPacked(v0: Float, v1: Float, v2: Float): Long
    abstract fun clipValue(v0: Float, v1: Float, v2: Float): Float
    abstract fun fromXyzPacked(x: Float, y: Float, z: Float, a: Float, colorSpace: ColorSpace2): Long
    override val isWideGamut get() = true
    override fun toXyz(v: FloatArray): FloatArray {
        val xy = toXyzPacked(v[0], v[1], v[2])
        v[2] = clipValue(v[0], v[1], v[2]); v[0] = Float.fromBits((xy shr 32).toInt()); v[1] = Float.fromBits(xy.toInt())
        return v
    }
    override fun fromXyz(v: FloatArray): FloatArray = libraryPrivate("ColorSpace.xyzaToColor's inverse")
}

/** RecyclerView's LayoutParams. */
open class BaseLayoutParams : androidx.recyclerview.widget.RecyclerView.LayoutParams {
    constructor(context: android.content.Context, attrs: android.util.AttributeSet?) : super(context, attrs)
    constructor(width: Int, height: Int) : super(width, height)
    constructor(source: android.view.ViewGroup.LayoutParams) : super(source)
    constructor(source: android.view.ViewGroup.MarginLayoutParams) : super(source)
}
/** Media3's AdPlaybackState and its AdGroup (a count, e states, f durations, a(i) the next ad to play). */
class AdGroups(@JvmField val real: androidx.media3.common.AdPlaybackState) {
    @JvmField val adGroupCount = real.adGroupCount
    fun getAdGroup(index: Int) = j3(real.getAdGroup(index))
    companion object { @JvmField val NONE = AdGroups(androidx.media3.common.AdPlaybackState.NONE) }
}
class j3(@JvmField val real: androidx.media3.common.AdPlaybackState.AdGroup) {
    @JvmField val a = real.count
    @JvmField val e: IntArray = real.states
    @JvmField val f: LongArray = real.durationsUs
    fun a(fromIndex: Int) = real.getNextAdIndexToPlay(fromIndex)
}
/** Media3's Timeline and its Window under short names (b index of period, f period, h period count, l period uid, m window, o window count): shapes. */
abstract class tb3 {
    abstract fun b(uid: Any?): Int
    abstract fun f(index: Int, period: PeriodInfo, setIds: Boolean): PeriodInfo
    abstract fun h(): Int
    abstract fun l(index: Int): Any?
    abstract fun m(index: Int, window: sb3, defaultPositionProjectionUs: Long): sb3
    abstract fun o(): Int
}
class sb3
/** Compose text input's EditCommand, EditingBuffer (j selection start, k end, n text, b charAt, a delete) and PartialGapBuffer (e length): shapes. */
interface fi0 { fun a(buffer: dn) }
abstract class dn { @JvmField var j = 0; @JvmField var k = 0; @JvmField var n: Any? = null; abstract fun b(index: Int): Char; abstract fun a(start: Int, end: Int) }
abstract class cn { abstract fun e(): Int }
/** throwIllegalArgumentException. */
object d81 { @JvmStatic fun a(message: String): Nothing = throw IllegalArgumentException(message) }
/** Compose ui's LayoutNode (w its owner) and Owner: shapes. */
class re1 { @JvmField var w: f52? = null }
interface f52
class xb0
/** An unknown composable (SurfaceContentFunction restarts it): its content, modifier and alignment names. */
internal interface ContentRenderer : OnSwitchedCallback
interface bk0
interface ml0
class StateHandle
/** An enum whose constants are unknown. */
enum class df0
/** DataStore's storage and its key (the store's own files): the storage's calls are placeholders. */
open class Store : xo0 {
    override fun n(key: c72): java.io.InputStream = libraryPrivate("the store's read")
    override fun g(key: c72): Boolean = libraryPrivate("the store's exists")
    override fun open(key: c72): java.io.OutputStream = libraryPrivate("the store's write")
}
class StoreKey : c72()
/** okio's buffer over a sink; the store's serializer. */
class BufferedOutput(sink: okio.Sink) : java.io.Closeable {
    @JvmField val real: okio.BufferedSink = sink.buffer()
    override fun close() = real.close()
}
object BodySerializer { @JvmStatic fun write(body: Any?, output: BufferedOutput): Unit = libraryPrivate("the store's serializer") }

/** The TypeProvider, reader and collection callbacks beside Gson's ObjectConstructor are shapes. */
interface TypeProvider { fun getType(): java.lang.reflect.Type; fun create(reader: ObjectReader): Any? }
interface ObjectReader { fun register(callback: CollectionCallback) }
class CollectionAdapter(reader: ObjectReader)
class CollectionCallback(collection: CollectionAdapter, kind: Int)
/** Gson's failure for a type it can't build: JsonIOException(message + type). */
object ErrorUtils { @JvmStatic fun fail(type: java.lang.reflect.Type, message: String): Nothing = throw com.google.gson.JsonIOException(message + type) }
/** kotlinx's JobSupport and its parent handle (ChildHandleNode): their members are internal to kotlinx, so shapes. */
abstract class JobBase(active: Boolean) {
    fun initParentJob(parent: JobHandle?): Unit = libraryPrivate("JobSupport.initParentJob")
    fun parentHandle(): ParentLink? = libraryPrivate("JobSupport.parentHandle")
    open fun handlesException(): Boolean = true
    open fun onCancelComplete(): Boolean = false
}
interface ParentLink
abstract class JobNodeBase { abstract fun job(): JobBase }
abstract class ChildLinkNode : JobNodeBase(), ParentLink
/** An unknown composable (PlayerSetupFunction restarts it; its arguments look like a text field's): names only. */
interface cd1
interface bd1
interface cl3
interface EventSink
interface FrameProcessor
interface PlayerCallback
object PlayerSetup {
    @JvmStatic fun setup(mediaUrl: String, dataSource: Any?, sourceSelector: SourceSelector, autoPlay: Boolean, preload: Boolean, renderer: ua3, loadControl: cd1,
        bandwidthMeter: bd1, useCache: Boolean, bufferSize: Int, maxRetries: Int, timeline: cl3, listener: Any?, eventSink: EventSink, frameProcessor: FrameProcessor,
        callback: PlayerCallback, c: dz, changed: Int): Unit = libraryPrivate("PlayerSetup.setup")
}

/** Media3 UI's PlayerControlViewLayoutManager, DefaultTimeBar and their animation hosts (private to media3-ui, not a dependency here): shapes. */
abstract class ControlsLayoutManager {
    @JvmField var minimalMode = false
    @JvmField var timeBar: android.view.View? = null
    @JvmField var controlsBackground: android.view.View? = null
    @JvmField var centerControls: android.view.View? = null
    @JvmField var bottomBar: android.view.View? = null
    @JvmField var minimalControls: android.view.View? = null
    @JvmField var extraControlsScroll: android.view.View? = null
    abstract fun setUxState(state: Int)
}
abstract class ScrubBar(context: android.content.Context) : android.view.View(context) {
    @JvmField var scaleAnimator: android.animation.ValueAnimator? = null
    @JvmField var scale = 0f
    @JvmField var paddingDisabled = false
}
abstract class DrawerController { @JvmField var pendingPost = false; @JvmField var showRunnable: Runnable? = null; abstract fun setState(state: Int) }
abstract class HostView { abstract fun post(action: Runnable?): Boolean }
fun interface RevealProgress { fun setProgress(progress: Float) }
class RevealAnimator { @JvmField var animator: RevealProgress? = null }
object RevealUtils { @JvmStatic fun finish(animator: RevealAnimator, view: android.view.View): Unit = libraryPrivate("the reveal's end") }
/** ExoPlayerImpl's listener event (AnalyticsListener.EventTime, its payload, the event dispatcher): shapes. */
class i4
class ScopeCancel(eventTime: i4, token: Any?, position: Long)
class EventSource { @JvmField var source: Any? = null }
interface PlayerHolder
class PlayerHolderImpl : PlayerHolder { @JvmField var player: bm0? = null }
object EventFlags { @JvmField var level = 0 }
class ViewRefresher(case: Int) { companion object { @JvmStatic fun refresh(): Unit = libraryPrivate("ViewRefresher.refresh") } }
class EventDispatcher { fun dispatch(event: Int, task: Any?): Unit = libraryPrivate("ExoPlayerImpl's event dispatch") }

/** foundation's detectTapAndPress: PressGestureScopeImpl (reset, cancel, release), NoPressGesture and launchAwaitingReset are private to foundation: shapes. */
interface TapPressScope : PressGestureScope { suspend fun reset(); fun cancel(); fun release() }
val NoPressAction: suspend TapPressScope.(androidx.compose.ui.geometry.Offset) -> Unit = { libraryPrivate("NoPressGesture") }
fun CoroutineScope.launchAfter(resetJob: Job, block: suspend CoroutineScope.() -> Unit): Job = libraryPrivate("launchAwaitingReset")
interface TapTarget { val state: TapState }
interface TapState { fun handleTap() }
/** A drag settle's scroller and signals (owner uncertain): shapes. */
interface FocusScroller {
    fun scrollBy(scope: ProfileScope, delta: Float)
    fun pollFocus(drag: Ref.ObjectRef<Any?>, settling: Ref.FloatRef, signal: FocusSignal): Boolean
    suspend fun awaitFocus(drag: Ref.ObjectRef<Any?>, settling: Ref.FloatRef, signal: FocusSignal, track: Ref.ObjectRef<Any?>, timeoutMillis: Long): Boolean
}
interface FocusSignal
interface DragState { val active: Boolean }
/** androidx.collection's ScatterSet under short names (a metadata, b elements), the scan's output and its sequence scope: shapes. */
class ScatterSlots(@JvmField val a: LongArray, @JvmField val b: Array<Any?>)
class tx1(@JvmField val j: ScatterSlots)
class xv0 { @JvmField var j = 0 }
interface aw2 { suspend fun b(value: Any?) }
/** DataStore's file read scope: the storage (n open, g exists), its key, Closeable, the closed flag, the stream and the empty result: shapes. */
interface xo0 { fun n(key: c72): java.io.InputStream; fun g(key: c72): Boolean; fun open(key: c72): java.io.OutputStream }
open class c72
class gh { @JvmField val a = java.util.concurrent.atomic.AtomicBoolean(false); val flag get() = a }
class dj2(input: java.io.InputStream) : java.io.Closeable by input
class mx1(empty: Boolean)

/** PlayerConfig's factory (library unknown): a name only. */
class cp2(kind: Int)
/** Guava's ImmutableList as Media3's TrackGroupArray holds it (size, get, copyOf). */
class DefaultValues(@JvmField val real: com.google.common.collect.ImmutableList<Any>) {
    companion object { @JvmField val defaultTransform: ModifierTransform? = null }
    @JvmField val size = real.size
    fun get(index: Int): Any? = real[index]
    override fun equals(other: Any?) = other is DefaultValues && real == other.real
    override fun hashCode() = real.hashCode()
    override fun toString() = real.toString()
}
object TrackGroups { @JvmStatic fun copyOf(items: Array<out Any>) = DefaultValues(com.google.common.collect.ImmutableList.copyOf(items)) }

/**
 * foundation's LazyLayoutMeasuredItemProvider (ry: d measures an item's placeables), its item provider
 * (rf1: c key, b.q content type), measure scope (ch1: j the layout's scope), list state (ig1: m the
 * placement animator), measured item (zf1) and layout direction (ae1): private to foundation, shapes.
 */
abstract class ry(arity: Int) { fun d(scope: ch1, index: Int, constraints: Long): List<Any?> = libraryPrivate("LazyLayoutMeasureScope.measure") }
interface ContentTypes { fun q(index: Int): Any? }
abstract class rf1 { @JvmField var b: ContentTypes? = null; abstract fun c(index: Int): Any? }
interface ae1
interface MeasureView { fun getLayoutDirection(): ae1 }
class ch1 { @JvmField var j: MeasureView? = null }
class wg1
class ig1 { @JvmField var m: wg1? = null }
class zf1(index: Int, key: Any?, crossAxisSize: Int, placeableOffset: Int, layoutDirection: ae1, mainAxisSpacing: Int, crossAxisSpacing: Int,
    placeables: List<*>, padding: Long, contentType: Any?, placement: wg1?, constraints: Long, mainAxisSize: Int, crossAxisSize2: Int)
/** require's failure: d81's concept. */
object f81 { @JvmStatic fun a(message: String): Nothing = d81.a(message) }
/**
 * material's DelegatingThemeAwareRippleNode and the ripple node it delegates to (private to material),
 * with currentValueOf, the ripple configuration local and its defaults: shapes.
 */
abstract class IndicationNode {
    @JvmField var activeNode: IndicationEffectNode? = null
    @JvmField var interactionSource: androidx.compose.foundation.interaction.InteractionSource? = null
    @JvmField var bounded = false
    @JvmField var radius = 0f
    abstract fun delegate(node: IndicationEffectNode)
    abstract fun undelegate(node: IndicationEffectNode)
}
class IndicationConfig
class IndicationEffect
class IndicationEffectNode(source: androidx.compose.foundation.interaction.InteractionSource?, bounded: Boolean, radius: Float, color: Any?, alpha: Any?)
class IndicationColorLambda(case: Int, node: IndicationNode)
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
object IndicationDefaults { @JvmField val effect = IndicationEffect() }
/** The ripple's default alpha, private to material: null stands in. */
object NodeUtils {
    @JvmField val defaultAlpha: Any? = null
    /** DelegatableNode.requireCoordinator(kind) and MutableVector pop: internal to Compose UI (CodecAdapter). */
    @JvmStatic fun requireCoordinator(node: Any?, kind: Int): Any? = libraryPrivate("DelegatableNode.requireCoordinator")
    @JvmStatic fun popOrNull(stack: ObjectVector?) = stack.pop() as ModifierNodeBase?
}

/**
 * Compose animation's KeyframesSpec.vectorize: its config (keyframes, durationMillis), entries (value,
 * easing), the vectorized spec and androidx.collection's IntObjectMap / MutableIntList fields
 * inlined (metadata, keys, values, content, size): shapes.
 */
interface SpecProvider { fun build(converter: ValueConverter): KeyframesVectorSpec? }
class ValueConverter(@JvmField val toVector: Function1<Any?, Any?>)
class IntEntryMap(@JvmField val metadata: LongArray, @JvmField val keys: IntArray, @JvmField val values: Array<Any?>, @JvmField val size: Int) {
    fun containsKey(key: Int): Boolean = libraryPrivate("IntObjectMap.containsKey on inlined fields")
}
class KeyframesConfig(@JvmField val keyframes: IntEntryMap, @JvmField val durationMillis: Int)
class KeyframeEntry(@JvmField val value: Any?, @JvmField val easing: androidx.compose.animation.core.Easing)
class VectorKeyframe(vector: FloatVector, easing: androidx.compose.animation.core.Easing)
class KeyframesVectorSpec(times: GrowableIntList, keyframes: IntKeyedMap, durationMillis: Int, easing: androidx.compose.animation.core.Easing)
class GrowableIntList(capacity: Int) {
    @JvmField var content = IntArray(capacity)
    @JvmField var size = 0
    fun add(value: Int): Unit = libraryPrivate("MutableIntList.add on inlined fields")
    fun ensureCapacity(capacity: Int): Unit = libraryPrivate("MutableIntList.ensureCapacity on inlined fields")
}
/** LinearEasing, KeyframesSpec's default. */
/** Media3's MediaMetadata.Builder, whose fields are private to Media3, as RenderOptions reads them; its transform and the token: shapes. */
class RenderOptionsBuilder {
    @JvmField var alignment: Int? = null; @JvmField var borderWidth: Int? = null; @JvmField var caption: CharSequence? = null; @JvmField var cornerRadius: Int? = null
    @JvmField var elevation: Int? = null; @JvmField var enabled: Boolean? = null; @JvmField var errorText: CharSequence? = null; @JvmField var height: Int? = null
    @JvmField var hint: CharSequence? = null; @JvmField var iconRes: Int? = null; @JvmField var keyboardType: CharSequence? = null; @JvmField var label: CharSequence? = null
    @JvmField var maxLines: Int? = null; @JvmField var paddingBottom: Int? = null; @JvmField var paddingEnd: Int? = null; @JvmField var paddingStart: Int? = null
    @JvmField var paddingTop: Int? = null; @JvmField var payload: ByteArray? = null; @JvmField var placeholder: CharSequence? = null; @JvmField var prefix: CharSequence? = null
    @JvmField var shape: Int? = null; @JvmField var subtitle: CharSequence? = null; @JvmField var suffix: CharSequence? = null; @JvmField var title: CharSequence? = null
    @JvmField var transform: ModifierTransform? = null; @JvmField var width: Int? = null
}
class TransformToken
class ModifierTransform { companion object { @JvmField val token = TransformToken() } }

/**
 * compose-ui's NestedScrollNode, NodeChain, Modifier.Node's kind sets and links, the traversable and
 * delegating nodes and the dispatcher's stack: internal to compose-ui, so shapes.
 */
interface NestedScrollNode {
    val isAttached: Boolean
    val node: ModifierNode
    val traverseKey: Any?
    fun requireLayoutNode(): LayoutNode
    suspend fun dispatchPreScroll(scroll: Velocity, available: Velocity): Velocity?
    suspend fun dispatchPreFling(available: Velocity): Velocity?
}
interface NodeChain { val head: ModifierNode; val tail: ModifierNode }
interface TraversableNode : ModifierNode { val traverseKey: Any? }
interface DelegatingNode : ModifierNode { val delegate: ModifierNode? }
val ModifierNode.kindSet: Int get() = libraryPrivate("Modifier.Node.kindSet")
val ModifierNode.aggregateChildKindSet: Int get() = libraryPrivate("Modifier.Node.aggregateChildKindSet")
val ModifierNode.parent: ModifierNode? get() = libraryPrivate("Modifier.Node.parent")
val ModifierNode.child: ModifierNode? get() = libraryPrivate("Modifier.Node.child")
val ModifierNode.isAttached: Boolean get() = libraryPrivate("Modifier.Node.isAttached")
open class MutableVector<T>(@JvmField val content: Array<T?>) {
    fun add(element: T?): Unit = libraryPrivate("MutableVector.add")
}
fun <T> MutableVector<T>?.pop(): T? = libraryPrivate("the dispatcher's stack pop")
fun throwIllegalStateException(message: String): Nothing = CoroutineErrors.fail(message)

/**
 * Media3's SimpleDecoder and its buffers and exception, for the app's decoder (MediaDecoder):
 * createUnexpectedError is its createUnexpectedDecodeException. SimpleDecoder's free-buffer fields are
 * private to Media3, the output buffers' release goes back to it, and the native decoder is unknown:
 * those are shapes.
 */
abstract class SimpleDecoderBase(inputs: Array<InputBuffer>, outputs: Array<s60>) :
    androidx.media3.decoder.SimpleDecoder<InputBuffer, s60, p60>(inputs, outputs) {
    @JvmField var availableInputBufferCount = inputs.size
    @JvmField var availableInputBuffers: Array<InputBuffer> = inputs
    abstract fun createUnexpectedError(error: Throwable): p60
    override fun createUnexpectedDecodeException(error: Throwable) = createUnexpectedError(error)
    override fun getName(): String = javaClass.simpleName
}
interface DecoderApi { fun seek(positionUs: Long) }
open class InputBuffer(bufferReplacementMode: Int, paddingSize: Int) : androidx.media3.decoder.DecoderInputBuffer(bufferReplacementMode, paddingSize) {
    fun ensureCapacity(length: Int) = ensureSpaceForWrite(length)
}
class SampleInputBuffer : InputBuffer(1, 0) { @JvmField var endTimeUs = 0L }
abstract class s60 : androidx.media3.decoder.DecoderOutputBuffer() {
    override fun release(): Unit = libraryPrivate("SimpleDecoder.releaseOutputBuffer")
}
class ByteOutputBuffer(owner: SimpleDecoderBase) : s60() { @JvmField var buffer: java.nio.ByteBuffer? = null }
open class SampleOutput : s60() {
    @JvmField var decodeResult: DecodeResult? = null
    @JvmField var outputEndTimeUs = 0L
    @JvmField var decodeOnly = false
}
class SampleOutputBuffer(owner: SimpleDecoderBase) : SampleOutput()
open class p60(message: String, cause: Throwable?) : androidx.media3.decoder.DecoderException(message, cause)
class ByteDecoderException(message: String, cause: Throwable?) : p60(message, cause)
class SampleDecoderException(message: String, cause: Throwable?) : p60(message, cause)
interface NativeDecoder { fun reset(); fun decodeSamples(data: ByteArray, offset: Int, length: Int): DecodeResult }
class DecodeResult

/**
 * Gson under short names, for the app's map/enum/runtime-type adapters (EnumTypeAdapter): ze3
 * TypeAdapter (a read, b write), lx0 Gson (d getAdapter), jf3 TypeToken, s02 ObjectConstructor (g),
 * xb1 JsonSyntaxException (final, so its parent), ef3 the declared-fields action. JsonReader/JsonWriter
 * under short names (bc1, cc1: their peek state is package-private to Gson), the factory (lv), the
 * reflective and future adapters (zl2, kx0) and the error helper (wo0) are shapes.
 */
abstract class ze3 { abstract fun a(reader: bc1): Any?; abstract fun b(writer: cc1, value: Any?) }
abstract class lx0 { abstract fun d(type: jf3): ze3 }
class jf3(@JvmField val real: com.google.gson.reflect.TypeToken<*>) { constructor(type: java.lang.reflect.Type) : this(com.google.gson.reflect.TypeToken.get(type)) }
interface s02 : com.google.gson.internal.ObjectConstructor<Any?> { fun g(): Any? = construct() }
class xb1(message: String) : com.google.gson.JsonParseException(message)
class ef3(private val type: Class<*>) : java.security.PrivilegedAction<Array<java.lang.reflect.Field>> {
    override fun run(): Array<java.lang.reflect.Field> = type.declaredFields.filter { it.isEnumConstant }.onEach { it.isAccessible = true }.toTypedArray()
}
abstract class bc1 {
    @JvmField var p = 0
    abstract fun P(): Int; abstract fun L(); abstract fun b(); abstract fun r(): Boolean; abstract fun k(); abstract fun d(); abstract fun i(): Int
    abstract fun l(); abstract fun N(): String; abstract fun t(): String
}
abstract class cc1 { abstract fun r(); abstract fun f(); abstract fun o(name: String); abstract fun l(); abstract fun B(value: String?) }
class lv
abstract class zl2 : ze3()
abstract class kx0 : ze3() { @JvmField var a: ze3? = null }
object wo0 { @JvmStatic fun j(message: String, token: String, location: String): Nothing = throw IllegalStateException(message + token + location) }

/**
 * foundation's TextStringSimpleNode (PlaybackSession: w text, x style, y font resolver, z overflow,
 * A softWrap, B maxLines, C minLines, G its substitution, L0 its layout cache), the cache (PlaybackSnapshot),
 * TextStyle.merge (MediaSettings.e), TextLayoutInput / MultiParagraphIntrinsics / MultiParagraph /
 * TextLayoutResult (ea3, o3, lw1, fa3) and the node invalidations (j91.x, w71.G, CoroutineScopes.G):
 * internal to foundation and ui-text, so shapes.
 */
abstract class PlaybackSession {
    @JvmField var w: String? = null; @JvmField var x: MediaSettings? = null; @JvmField var y: Renderer? = null; @JvmField var z = 0
    @JvmField var A = false; @JvmField var B = 0; @JvmField var C = 0; @JvmField var G: SessionState? = null
    abstract fun L0(): PlaybackSnapshot
}
class MediaSettings { companion object {
    @JvmStatic fun e(style: MediaSettings?, color: Long, fontSize: Long, fontWeight: Any?, letterSpacing: Long, textAlign: Int, lineHeight: Long, defaults: Int): MediaSettings =
        libraryPrivate("TextStyle.merge")
} }
class Renderer
/** Density (t0: Dp.toPx). */
class wb0(d: androidx.compose.ui.unit.Density) : androidx.compose.ui.unit.Density by d { fun t0(dp: Float) = androidx.compose.ui.unit.Dp(dp).toPx() }
class MediaKey(@JvmField val j: String?)
class PlaybackSnapshot(@JvmField var a: String?, @JvmField var b: MediaSettings?, @JvmField var c: Renderer?, @JvmField var d: Int, @JvmField var e: Boolean,
    @JvmField var f: Int, @JvmField var g: Int) {
    @JvmField var i: wb0? = null; @JvmField var j: Any? = null; @JvmField var l: Any? = null; @JvmField var n: Any? = null
    @JvmField var o: ae1? = null; @JvmField var p = 0L; @JvmField var s = 0L
    fun c(): Unit = libraryPrivate("ParagraphLayoutCache.markDirty")
    fun d(density: wb0?): Unit = libraryPrivate("ParagraphLayoutCache.density")
}
class SessionState(@JvmField val a: String?, @JvmField var b: String?) { @JvmField var c = false; @JvmField var d: PlaybackSnapshot? = null }
class ea3(key: MediaKey, settings: MediaSettings, placeholders: List<*>, maxLines: Int, softWrap: Boolean, overflow: Int, density: wb0, direction: ae1, resolver: Renderer?, constraints: Long)
class o3(key: MediaKey, settings: MediaSettings, placeholders: List<*>, density: wb0, resolver: Renderer?)
class lw1(intrinsics: o3, constraints: Long, maxLines: Int, overflow: Int)
class fa3(input: ea3, layout: lw1, size: Any?)
object w71 { @JvmStatic fun G(node: Any?): Unit = libraryPrivate("invalidateMeasurement") }
object CoroutineScopes { @JvmStatic fun G(node: Any?): Unit = libraryPrivate("invalidateDraw") }

/**
 * foundation's scrollable under short names, for TimeSyncHelper and FlingStep:
 * Orientation (m42), ScrollingLogic (ft2: f scroll, h the consumed delta, c the fling behaviour and its
 * context b, d orientation and reverseIfNeeded), the scroll and fling blocks (u, ei1, d80), the
 * scrollable element (os2) and the rest of its state: internal to foundation, so shapes.
 */
class m42 private constructor() { companion object { @JvmField val Horizontal = m42(); @JvmField val Vertical = m42() } }
interface FlingContext { val b: CoroutineContext }
abstract class ft2 {
    abstract val c: FlingContext
    abstract val d: m42
    abstract fun d(value: Float): Float
    abstract fun h(delta: Long): Long
    abstract suspend fun f(priority: androidx.compose.foundation.MutatePriority, block: Any?)
    suspend fun execute(priority: androidx.compose.foundation.MutatePriority, block: Any?) = f(priority, block)
}
class u(source: ft2, latency: Long, delta: ol2, completion: Continuation<*>?, case: Int)
class ei1(source: ft2, case: Int, scope: dt2)
class d80(initial: Float, behavior: FlingContext, scope: ei1, completion: Continuation<*>?) : suspend (CoroutineScope) -> Number {
    override suspend fun invoke(scope: CoroutineScope): Number = libraryPrivate("ScrollingLogic's fling block")
}
class ol2 { @JvmField var i = 0L }
class ql2 { @JvmField var i = 0L }
class b12(@JvmField val packed: Long)
interface dt2
class dr2(case: Int)
class ps2
class sd0(case: Int)
class qs2
class b93
class zw1
class os2(state: b93, orientation: m42, reverse: Boolean, enabled: Boolean, config: zw1) : su1 by su1.wrap(androidx.compose.ui.Modifier)

/** animation-core's SeekableTransitionState (its members are private) and its frame clocks: shapes. */
abstract class PlaybackClock { abstract fun f(): Long; abstract fun h(time: Long) }
class StateBox(@JvmField val a: androidx.compose.runtime.MutableState<Any?>)
abstract class rd3 {
    @JvmField var g: PlaybackClock? = null
    @JvmField var f: PlaybackClock? = null
    @JvmField var b: Any? = null
    @JvmField var a: StateBox? = null
    abstract fun g(): Boolean
    abstract fun h(playTime: Long, finished: Boolean)
}
/** Media3's ParsableByteArray with its fields inlined (they are private to Media3): a shape. */
open class ParsableBytes {
    @JvmField var data = ByteArray(0)
    @JvmField var position = 0
    @JvmField var limit = 0
    fun skip(bytes: Int): Unit = libraryPrivate("ParsableByteArray.skipBytes")
    fun bytesLeft(): Int = libraryPrivate("ParsableByteArray.bytesLeft")
    fun readChar(): Char = libraryPrivate("ParsableByteArray.readChar")
}

/**
 * The runtime's Recomposer loop (runRecomposeAndApplyChanges) as CacheSyncSuspend holds it: the
 * recomposer's state (UpdateScheduler), its frame clock and frame block (FrameClock, FrameUpdate),
 * compositions (UpdateTarget), movable content (PendingInsert, InsertState) and androidx.collection's
 * ScatterSet / ObjectList with their fields inlined (PackedSet, EntryList): internal to
 * the runtime, so shapes.
 */
interface UpdateTarget { fun abandon(); fun finishApply(); fun disposeUnusedMovableContent(state: InsertState) }
class PendingInsert { val composition: UpdateTarget get() = libraryPrivate("MovableContentStateReference.composition") }
class InsertState
class PackedSet<T> {
    @JvmField var elements: Array<Any?> = emptyArray()
    @JvmField var metadata: LongArray = LongArray(0)
    fun clear(): Unit = libraryPrivate("MutableScatterSet.clear")
}
class SetView(set: PackedSet<Any>) : AbstractSet<Any>() {
    override val size: Int get() = libraryPrivate("ScatterSet.asSet")
    override fun iterator(): Iterator<Any> = libraryPrivate("ScatterSet.asSet")
}
class EntryList(capacity: Int) {
    @JvmField var content = arrayOfNulls<Any?>(capacity)
    @JvmField var size = 0
    fun add(element: Any?): Unit = libraryPrivate("MutableObjectList.add")
}
val emptyEntryList = EntryList(0)
fun valuesOf(map: MutableMap<Any?, Any?>): EntryList = libraryPrivate("the removed movable content's values")
class IndexedTask(case: Int) : Runnable { override fun run(): Unit = libraryPrivate("IndexedTask") }
interface TaskQueue { fun post(task: Runnable): Boolean }
class FrameState(@JvmField val counter: java.util.concurrent.atomic.AtomicInteger, @JvmField val tasks: TaskQueue)
abstract class UpdateScheduler {
    @JvmField val lock = Any()
    @JvmField var workContinuation: kotlinx.coroutines.CancellableContinuation<Unit>? = null
    @JvmField val removedContent = mutableMapOf<Any?, Any?>()
    @JvmField val nestedMaps = Pair(mutableMapOf<Any?, Any?>(), mutableMapOf<Any?, Any?>())
    @JvmField val pendingExtractions = mutableListOf<Any?>()
    @JvmField val availableStates = mutableMapOf<PendingInsert, InsertState?>()
    @JvmField val queuedInserts = mutableListOf<Any?>()
    abstract val frameState: FrameState
    abstract fun hasPendingWork(): Boolean
    abstract fun collectChanges(): Boolean
    abstract fun recordFailed(target: UpdateTarget)
}
interface FrameClock { suspend fun awaitFrame(update: FrameUpdate) }
class FrameUpdate(scheduler: UpdateScheduler, modifiedValues: PackedSet<Any>, composed: PackedSet<UpdateTarget>, scheduled: MutableList<UpdateTarget>,
    inserts: MutableList<PendingInsert>, late: PackedSet<UpdateTarget>, applied: MutableList<UpdateTarget>, completed: PackedSet<UpdateTarget>, modifiedView: Set<Any>)

// The app's last copies of library pieces.

/** ui-graphics' VectorNode (sealed: only the library's own groups and paths extend it), VectorGroup's shape only. */
abstract class GraphicNode
/** What Kotlin marks a read-only collection with in Java (VectorGroup is an Iterable<VectorNode>). */
interface ReadOnlyMarker : kotlin.jvm.internal.markers.KMappedMarker
/** VectorGroup.iterator(): its children, in order. */
@Suppress("UNCHECKED_CAST")
class GroupChildIterator(group: VectorGroup) : Iterator<Any?> by (group.children as List<Any?>).iterator()

/** ValueSyncContinuation's owner, whose library is unknown (a guess at Compose): its shape only. */
class ValueSyncOwner(@JvmField val holder: Holder, @JvmField val view: androidx.compose.runtime.MutableState<Any?>) {
    class Holder(@JvmField val value: androidx.compose.runtime.MutableState<Any?>)
    companion object {
        @JvmStatic fun prepare(owner: ValueSyncOwner): Unit = libraryPrivate("ValueSyncOwner.prepare")
        @JvmStatic fun compute(owner: ValueSyncOwner, value: Any?): Any? = libraryPrivate("ValueSyncOwner.compute")
    }
}

/** ScreenNode's dispatcher and the four values it forwards, whose library is unknown: shapes only. */
class ScreenDispatcher { fun handle(session: Session, ui: UiHost, settings: Settings, state: DispatchState): Unit = libraryPrivate("ScreenDispatcher.handle") }
interface Session
interface UiHost
interface Settings
interface DispatchState

/** foundation's BringIntoViewSpec.DefaultBringIntoViewSpec (UiDefaults.defaultShape): the interface's defaults. */
class vn : androidx.compose.foundation.gestures.BringIntoViewSpec

/** animation's AnimatedContentTransitionScopeImpl as AnimationValueLambda reads it (internal to the library): shape only. */
class ContentTransitionScope(@JvmField val transition: ContentTransition, @JvmField val measuredSize: Long, @JvmField val sizeTransform: androidx.compose.runtime.State<SizeTransform?>)
/** Its transition, with the scope's target sizes of the states (targetSizeMap). */
class ContentTransition(private val t: androidx.compose.animation.core.Transition<Any?>, @JvmField val targetSizeMap: MutableMap<Any?, ValueState>) {
    fun getCurrentState(): Any? = t.currentState
}
/** SizeTransformImpl (internal to animation): its size animation spec block. */
class SizeTransform(@JvmField val sizeAnimationSpec: Callback2)

// compose-ui's FocusInvalidationManager (NodeInvalidator): the focus owner (FocusOwnerImpl), its AndroidComposeView
// (t5, internal to compose-ui; F0 its end-apply-changes listeners) and node sets are private to the library: shapes only.
class t5 { @JvmField val F0 = ix1() }
/** MutableObjectList (g indexOf, a add). */
class ix1(private val list: androidx.collection.MutableObjectList<Any?> = androidx.collection.MutableObjectList()) {
    fun g(element: Any?) = list.indexOf(element)
    fun a(element: Any?) = list.add(element)
}
/** MutableScatterSet; nr2.a the empty one. */
class rx1(@JvmField val set: androidx.collection.MutableScatterSet<Any?> = androidx.collection.MutableScatterSet())
object nr2 { @JvmField val a = rx1(androidx.collection.MutableScatterSet(0)) }
/** Function references held in one class; case 6 is FocusInvalidationManager::invalidateNodes. */
@Suppress("UNUSED_PARAMETER")
class i5(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, x: Int, case: Int) : Callback0 {
    override fun invoke(): Any? = libraryPrivate("FocusInvalidationManager.invalidateNodes")
}

// media3-ui's PlayerControlView (SubmitClickListener is its track selection click): its adapters, settings window and
// TrackInformation are private to media3-ui, which is no dependency here: shapes only.
class TrackOptionsAdapter(@JvmField val type: Int, @JvmField val controlView: ControlViewRef, @JvmField val parentView: ControlViewRef)
class ControlViewRef(@JvmField val settingsAdapter: SettingsAdapterRef, @JvmField val settingsWindow: android.widget.PopupWindow)
class SettingsAdapterRef(@JvmField val subTexts: Array<String?>)
/** PlayerControlView.TrackInformation: a Tracks.Group (its media TrackGroup), a track of it and its name. */
class TrackInformation(@JvmField val group: TracksGroupRef, @JvmField val trackIndex: Int, @JvmField val trackName: String)
class TracksGroupRef(@JvmField val trackGroup: androidx.media3.common.TrackGroup)

// compose-ui's AndroidPlatformTextInputSession (ViewScopeHolder): its InputMethodManager is internal (a shape), the
// request is the public PlatformTextInputMethodRequest, and the session initializer (Callback case 2) is private.
interface HostService
@Suppress("UNUSED_PARAMETER")
class Callback(span: androidx.compose.ui.platform.PlatformTextInputMethodRequest, case: Int, holder: ViewScopeHolder) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? = libraryPrivate("startInputMethod's session initializer")
}

// recyclerview's ItemAnimator (RecyclerItemAnimator): the ViewHolder's flags and shadow links, the Recycler, ChildHelper
// (zd) and RecyclerView's removeAnimatingView path are package-private to recyclerview: shapes only, under short member
// names where the file uses them (RecyclerHost is the RecyclerView: k its Recycler, n its ChildHelper).
class RecyclerHost {
    @JvmField var k: ViewRecycler? = null
    @JvmField var n: zd? = null
    fun D(holder: ViewHolderRef): Unit = libraryPrivate("RecyclerView.D")
    fun Y(): Unit = libraryPrivate("RecyclerView.startInterceptRequestLayout")
    fun Z(performLayout: Boolean): Unit = libraryPrivate("RecyclerView.stopInterceptRequestLayout")
    fun indexOfChild(view: android.view.View): Int = libraryPrivate("RecyclerView.indexOfChild")
    fun removeDetachedView(view: android.view.View, animate: Boolean): Unit = libraryPrivate("RecyclerView.removeDetachedView")
    companion object { @JvmStatic fun F(view: android.view.View): ViewHolderRef = libraryPrivate("RecyclerView.getChildViewHolderInt") }
}
class ViewHolderRef(@JvmField val itemView: android.view.View) {
    @JvmField var flags = 0
    @JvmField var owner: RecyclerHost? = null
    @JvmField var shadowedHolder: ViewHolderRef? = null
    @JvmField var shadowingHolder: ViewHolderRef? = null
    fun isInvalidOrRemoved(): Boolean = libraryPrivate("ViewHolder.isInvalid/isRemoved")
    fun setIsRecyclable(recyclable: Boolean): Unit = libraryPrivate("ViewHolder.setIsRecyclable")
    fun isTmpDetached(): Boolean = libraryPrivate("ViewHolder.isTmpDetached")
}
/** RecyclerView's ItemAnimatorRestoreListener / ChildHelper callback: its view. */
class AnimatorHost(@JvmField val recyclerView: RecyclerHost) { fun removeViewAt(index: Int): Unit = libraryPrivate("ChildHelper.Callback.removeViewAt") }
/** ItemAnimator.ItemHolderInfo. */
class ItemInfo
class ViewRecycler {
    fun unscrapView(holder: ViewHolderRef): Unit = libraryPrivate("Recycler.unscrapView")
    fun recycleView(holder: ViewHolderRef): Unit = libraryPrivate("Recycler.recycleViewHolderInternal")
}
class ChildHelperBucket {
    fun isHidden(index: Int): Boolean = libraryPrivate("ChildHelper.Bucket.get")
    fun unhide(index: Int): Unit = libraryPrivate("ChildHelper.Bucket.clear")
}
