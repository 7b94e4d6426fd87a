package unnamed

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.animateTo
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.layout.Remeasurement
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.OffsetMapping
import com.galvevan.tv.data.GalvevanApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.compose.ui.Modifier
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// Names that the profile files (ProfileSelectCoroutine, SuspendTask2, DispatchTask) use for library
// code held under app names, joined to the library; where the original is private to
// its library it is a placeholder only (libraryPrivate).


/** TextRange, packed: start in the high 32 bits of [a], end in the low 32 bits. */
class PackedTextRange(@JvmField val a: Long) {
    override fun equals(other: Any?) = a(a, other)
    override fun hashCode() = a.hashCode()

    companion object {
        private fun range(packed: Long) = TextRange((packed shr 32).toInt(), packed.toInt())
        /** equals-impl. */
        @JvmStatic fun a(packed: Long, other: Any?) = other is PackedTextRange && other.a == packed
        /** getCollapsed-impl. */
        @JvmStatic fun c(packed: Long) = range(packed).collapsed
    }
}

/** OffsetMapping. */
interface ProfileItem : OffsetMapping {
    val key: String get() = libraryPrivate("the selection's text key")
    fun mapIndex(offset: Int) = originalToTransformed(offset)
}

/** The text classifier behind smart selection (foundation's TextFieldSelectionState). */
class ProfileSelector(@JvmField val dispatcher: CoroutineDispatcher) {
    fun rangeFor(clip: Long, text: String): PackedTextRange? = libraryPrivate("text classifier's suggested range")
    fun submit(selection: androidx.compose.ui.text.TextRange, text: String): Unit = libraryPrivate("text classifier's request")
}

/** foundation's TextFieldSelectionState as the smart-selection update reads it (WrappedSuspendCoroutine): shape only. */
class SelectionUiState {
    @JvmField var loaded = false
    @JvmField var selector: ProfileSelector? = null
    fun refresh(): Unit = libraryPrivate("TextFieldSelectionState's refresh")
    fun currentSelection(): Pair<String, androidx.compose.ui.text.TextRange>? = libraryPrivate("TextFieldSelectionState's selection")
}

// Foundation's bring-into-view (ContentInViewNode) launch, merged into ProfileSelectCoroutine.
class ProfileScope
class ProfileRequest
class JobHandle
class ProfileRepository {
    /** isAnimationRunning, trackingFocusedChild; the request queue and the scrolling logic (ScopedRunCoroutine). */
    @JvmField var running = false
    @JvmField var busy = false
    val guard: RequestQueue get() = libraryPrivate("ContentInViewNode's bringIntoViewRequests")
    val dispatcher: ft2 get() = libraryPrivate("ContentInViewNode's scrollingLogic")
    companion object {
        @JvmStatic fun buildRequest(repository: ProfileRepository, request: ProfileRequest, id: Long): Any? =
            libraryPrivate("ContentInViewNode's request")
    }
}
class TaskGroup {
    @JvmField var activeRequest: Any? = null
    suspend fun execute(first: Any, second: Any): Unit = libraryPrivate("ContentInViewNode's animation")
    fun run(first: Any?, second: Any?, c: kotlin.coroutines.Continuation<*>): Any? = libraryPrivate("ContentInViewNode's animation")
}
class SelectProfileTask(vararg captured: Any?)
/** ContentInViewNode.launchAnimation's scroll block (ProfileSelectCoroutine holds its class). */
@Suppress("UNUSED_PARAMETER")
fun ProfileSelectCoroutine(gate: TaskGroup, owner: ProfileRepository, request: ProfileRequest, timeout: Long, job: kotlinx.coroutines.Job,
    completion: kotlin.coroutines.Continuation<*>?): suspend androidx.compose.foundation.gestures.ScrollScope.() -> Unit =
    libraryPrivate("ContentInViewNode's scroll block")

// SuspendTask2's library cases. Its state machines call suspend functions with their own
// continuation, as compiled code does; callSuspend hands such a call on to the suspend function.

/** A suspend call made with the caller's continuation: its result, or COROUTINE_SUSPENDED. */
@Suppress("UNCHECKED_CAST")
fun <T> callSuspend(c: Continuation<*>, block: suspend () -> T): Any? =
    block.startCoroutineUninterceptedOrReturn(c as Continuation<T>)

/** Flow.collect(collector) with the caller's continuation. */
fun <T> Flow<T>.collect(collector: FlowCollector<T>, c: Continuation<*>): Any? = callSuspend(c) { collect(collector) }

/** MonotonicFrameClock.withFrameNanos(onFrame) with the caller's continuation. */
fun <R> MonotonicFrameClock.withFrameNanos(onFrame: (Long) -> R, c: Continuation<*>): Any? = callSuspend(c) { withFrameNanos(onFrame) }

object Timing {
    @JvmStatic fun delay(timeMillis: Long, c: Continuation<*>): Any? = callSuspend(c) { kotlinx.coroutines.delay(timeMillis) }
}

object ScopeBuilders {
    @JvmStatic fun <R> coroutineScope(block: suspend CoroutineScope.() -> R, c: Continuation<*>): Any? = callSuspend(c) { kotlinx.coroutines.coroutineScope(block) }
}

object ObservableState {
    @JvmStatic fun <T> collect(flow: Flow<T>, collector: FlowCollector<T>, c: Continuation<*>): Any? = flow.collect(collector, c)
}


object AnimationSupport {
    /** AnimationState.animateTo(target, spec, sequentialAnimation, block); bit 3 of [defaults] drops the block. */
    @JvmStatic fun animateTo(
        state: AnimationState<Float, AnimationVector1D>, target: Float, spec: AnimationSpec<Float>, sequentialAnimation: Boolean,
        block: (AnimationScope<Float, AnimationVector1D>.() -> Unit)?, c: Continuation<*>, defaults: Int,
    ): Any? = callSuspend(c) { state.animateTo(target, spec, sequentialAnimation, block ?: {}) }

    @JvmStatic fun frameClock(context: CoroutineContext): MonotonicFrameClock = frameClockOf(context)
}

/** A Channel of redraw signals. */
interface SignalChannel : Channel<Any?> {
    companion object {
        @JvmStatic fun receive(channel: SignalChannel, c: Continuation<*>): Any? = callSuspend(c) { channel.receive() }
    }
}

/** mapLatest's transform (the same block as LatestCollector's). */
fun MapLatestTransform(transform: Any?, completion: Continuation<*>?) = LatestCollector(transform, completion)

/** ChannelFlowTransformLatest. */
fun TransformLatestFlow(
    transform: suspend FlowCollector<Any?>.(SharingCommand) -> Unit, flow: Flow<SharingCommand>, context: CoroutineContext,
    capacity: Int, onBufferOverflow: BufferOverflow,
): Flow<Any?> = ChannelTransformFlow(transform, flow, context, capacity, onBufferOverflow)

// Library classes and lambdas private to their libraries (Compose runtime and foundation), which
// SuspendTask2 holds: they are placeholders only.
interface SnapshotWatcher
interface FlowSource { val flow: Flow<Any?> }
interface StateObserver { val source: FlowSource }
interface StateListener { val source: FlowSource }
interface PendingTarget
interface OffsetAnimator { val state: Any }
interface RendererImpl { fun redraw() }
interface FrameLoop { val renderer: Any?; val signals: SignalChannel? }
interface ChannelHolder { val channel: Any }
interface BackgroundLoader
interface SuspendAction { fun execute(c: Continuation<*>): Any? }
/** SuspendingPointerInputModifierNode: its scope and handler. */
interface PointerInputNode : PointerInputScope { val handler: PointerInputEventHandler }

object TargetActions {
    @JvmStatic fun perform(target: PendingTarget, arg: Any?, c: Continuation<*>): Any? = libraryPrivate("the pending target's action")
}

fun StateReader(case: Int, owner: Any?): () -> SharingCommand = libraryPrivate("snapshotFlow's state read")
fun LatestCollector(owner: Any?): FlowCollector<Any?> = libraryPrivate("the latest value's collector")
fun RefCollector(vararg captured: Any?): FlowCollector<Any?> = libraryPrivate("the state observer's collector")
fun UpdateCollector(vararg captured: Any?): FlowCollector<Any?> = libraryPrivate("the state listener's collector")
fun FrameCallback(case: Int): (Long) -> Any? = libraryPrivate("the frame loop's callback")
fun FrameCallbackAdapter(callback: (Long) -> Any?, case: Int): (Long) -> Any? = libraryPrivate("the frame loop's callback adapter")
fun ScopeTask(captured: Any?, completion: Continuation<*>?, case: Int): suspend CoroutineScope.() -> Any? =
    libraryPrivate("the background loader's block")

/** LazyListState as its scroll-to-item code (SuspendTask2) reads it; ListState is its other name. */
abstract class ScrollableListState(
    @JvmField val scrollPosition: ScrollPosition, @JvmField val itemAnimator: ItemAnimator, @JvmField val remeasurement: Remeasurement?,
)
interface IntCell { fun intValue(): Int }
/** LazyListScrollPosition. */
abstract class ScrollPosition(@JvmField val indexState: IntCell, @JvmField val offsetState: IntCell, @JvmField val nearestRange: State<Any?>) {
    @JvmField var lastKnownKey: Any? = null
    abstract fun requestPosition(index: Int, offset: Int)
}
interface ItemAnimator {
    var pending: Any?
    fun reset()
}

/**
 * The suspend blocks that SuspendTask2 runs in a coroutineScope or a mapLatest, by case: 18 is the
 * catalog's load of its two lists (catalogLists, area catalog); 5 and 21 are library code private
 * to its library.
 */
fun SuspendBlock(captured: Any?, completion: Continuation<*>?, case: Int): suspend CoroutineScope.() -> Any? = when (case) {
    18 -> catalogLists(captured as GalvevanApi)
    else -> libraryPrivate("SuspendBlock case $case")
}

// DispatchTask's library cases: foundation's bring-into-view (ContentInViewNode) and lazy list item
// provider, the Compose UI LayoutNode and runtime composition traces, kotlinx's scheduler. The
// app holds these private classes; they are placeholders only.

object Builders {
    /** CoroutineScope.launch(context, start, block); [defaults] marks the parameters left at their defaults. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<*, *, *>, defaults: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block as suspend CoroutineScope.() -> Unit)
}

object Sizes {
    /** IntSize equals. */
    @JvmStatic fun same(size: Long, other: Long) = size == other
}

object Diagnostics {
    @JvmStatic fun report(message: String): Nothing = throw IllegalStateException(message)
}

class CounterHolder { @JvmField var counter: Any? = null }
class Task(@JvmField val order: Int)

abstract class Rect { abstract fun translate(offset: Long): Rect }
class ChildCoordinates
class RectSource
class ScrollTarget { @JvmField var value: Any? = null }
class ScrollAnimation
class RequestVector(@JvmField var size: Int, @JvmField val items: Array<Any?>) {
    fun removeAt(index: Int): Any? = libraryPrivate("MutableVector.removeAt")
}
class RequestQueue(@JvmField val vector: RequestVector) {
    /** BringIntoViewRequestPriorityQueue.resumeAndRemoveAll and cancelAndRemoveAll. */
    fun complete(): Unit = libraryPrivate("BringIntoViewRequestPriorityQueue.resumeAndRemoveAll")
    fun finish(cause: Throwable?): Unit = libraryPrivate("BringIntoViewRequestPriorityQueue.cancelAndRemoveAll")
}
internal class BringIntoViewRequest(@JvmField val currentBounds: OnSwitchedCallback, @JvmField val continuation: Continuation<Unit>)
internal class ScrollViewportNode(
    @JvmField val viewportSize: Long, @JvmField val bringIntoViewRequests: RequestQueue, @JvmField val focusedChildBounds: OnSwitchedCallback,
) {
    @JvmField var trackingFocusedChild = false
    fun computeOffset(rect: Rect, size: Long, offset: Long): Long = libraryPrivate("ContentInViewNode.computeDestination")

    companion object {
        @JvmStatic fun isRectVisible(node: ScrollViewportNode, rect: Rect, size: Long, offset: Long, defaults: Int): Boolean =
            libraryPrivate("ContentInViewNode.isMaxVisible")
        @JvmStatic fun computeTarget(node: ScrollViewportNode, animation: ScrollAnimation, size: Long): Any? =
            libraryPrivate("ContentInViewNode.calculateScrollDelta")
    }
}
internal class BringIntoViewNode(@JvmField val scrollNode: ScrollViewportNode) {
    companion object {
        @JvmStatic fun rectInRoot(node: BringIntoViewNode, child: ChildCoordinates, source: RectSource): Rect? =
            libraryPrivate("BringIntoViewResponderNode.localRectOf")
    }
}

class NodeCoordinator
class NodeBuffer
class NodeState(@JvmField var coordinator: NodeCoordinator?) { @JvmField var active = false }
class LayoutNode(@JvmField val nodeState: NodeState, @JvmField var modifier: Modifier) {
    @JvmField var pendingIndices: IntArray? = null
    @JvmField var pendingNodes: NodeBuffer? = null
    /** Its modifier node chain and parent (internal to compose-ui). */
    val nodes: NodeChain get() = libraryPrivate("LayoutNode.nodes")
    val parent: LayoutNode? get() = libraryPrivate("LayoutNode.parent")
}

interface DerivedValue { fun getValue(): Any? }
class ItemScope
class IntervalContent
class IndexRange
class KeyIndexMap(range: IndexRange, content: IntervalContent)
class ItemProvider(state: ListState, content: IntervalContent, scope: ItemScope, keys: KeyIndexMap)

class Anchor
class SlotReader(@JvmField val currentGroup: Int) {
    fun reposition(delta: Int): Unit = libraryPrivate("SlotReader.reposition")
    fun indexOf(anchor: Anchor): Int = libraryPrivate("SlotReader.anchorIndex")
}
class TraceFrame(@JvmField val line: Int, source: Any?, @JvmField val offset: Int?)
class StackTrace(frames: List<Any?>)
interface TraceSource { fun framesFor(offset: Int?): List<Any?> }

// The app's callbacks of DispatchTask's cases 9 and 10.
fun interface BiCallback { fun invoke(value: String, flag: Boolean) }
fun interface FormSubmitter { fun submit(first: String, second: String) }
