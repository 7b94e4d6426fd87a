/*
 * Implements one suspend lambda class that runs one of sixteen numbered bodies, or a default body,
 * chosen by variant. invoke calls create to make a fresh instance from this one's variant and
 * captured input, then starts it by calling invokeSuspend with Unit. Each body keeps its resume
 * point in label, setting it before any suspending call. On resume, invokeSuspend re-enters the
 * same body at that step with the delivered result. The catalog and profile bodies pass their
 * later steps to private helpers, which reach their final step through label 2. The suppressions
 * allow access to internal coroutine members and the unchecked casts used throughout.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.content.Context
import android.util.Log
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import com.galvevan.tv.data.AppUpdater
import com.galvevan.tv.data.GalvevanClient
import com.galvevan.tv.data.ProfilesResponse
import com.galvevan.tv.data.Session
import com.galvevan.tv.data.SessionStore
import com.galvevan.tv.data.dedupByTmdbId
import com.galvevan.tv.data.filterDisplayable
import java.util.Collections
import java.util.Objects
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.isActive

/**
 * Suspend lambda body shared by several call sites; [variant] picks the body,
 * [input] holds its captured value and [label] is the resume point.
 */
internal class SuspendTask2 : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Fixed at construction and read by invokeSuspend, create and invoke. Only the dedicated
     * constructors set 4 and 9; any other value comes from the general constructor.
     */
    @JvmField
    val variant: Int
    /**
     * Starts at 0 for a fresh run, and any value a body does not expect throws. In variant 4 it
     * instead carries the target item index, because that body never suspends.
     */
    @JvmField
    var label: Int
    /**
     * Cast to a different type by each variant. In variant 9 it holds the CoroutineScope passed as
     * invoke's first argument, and it is written again before each frame wait so a resume can read
     * it back.
     */
    @JvmField
    var input: Any? = null

    /**
     * Used for every variant except 4 and 9, and always starts at resume point 0.
     */
    constructor(input: Any?, completion: Continuation<*>?, variant: Int) : super(2, completion as Continuation<Any?>?) {
        this.variant = variant
        this.input = input
        this.label = 0
    }

    /**
     * Reuses label to carry the index to scroll to. For example, label 7 makes variant 4 scroll to
     * item 7 at offset 0.
     */
    constructor(input: ScrollableListState, label: Int, completion: Continuation<*>?) : super(2, completion as Continuation<Any?>?) {
        this.variant = 4
        this.input = input
        this.label = label
    }

    /**
     * Leaves input null; create fills it from invoke's first argument.
     */
    constructor(arity: Int, completion: Continuation<*>?) : super(arity, completion as Continuation<Any?>?) {
        this.variant = 9
        this.label = 0
    }

    /**
     * Runs once the session load has produced a value. A null session sets an error state and
     * ends. Otherwise it builds a client and runs a scoped SuspendBlock of variant 18. label is
     * set to 2 first, so a suspended call resumes in variant 2 and goes straight to catalogLoaded.
     * Exceptions thrown before suspending also become an error state.
     */
    private fun finishCatalog(viewModel: CatalogViewModel, loaded: Any?): Any? {
        val session = loaded as Session?
        if (session == null) {
            viewModel.state.updateState(null, CatalogError("Sesión no disponible"))
            return Unit
        }
        try {
            val api = GalvevanClient.create(session.serverUrl, session.token)
            label = 2
            val lists = ScopeBuilders.coroutineScope(SuspendBlock(api, null, 18), this)
            if (lists == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            return catalogLoaded(viewModel, Result.success(lists))
        } catch (e: Exception) {
            viewModel.state.updateState(null, CatalogError("No se pudo cargar el catálogo"))
            return Unit
        }
    }

    /**
     * Expects a list whose first two entries are lists. The first is filtered for display. The
     * second is deduplicated by TMDB id, then filtered. The two are joined and shuffled. For
     * example, 3 displayable items plus 4 items where two share an id gives 6 items in random
     * order. A failed result, a wrong type or fewer than two entries all end in the error state.
     */
    private fun catalogLoaded(viewModel: CatalogViewModel, result: Result<Any?>): Any? {
        try {
            val lists = result.getOrThrow() as List<*>
            val firstList = lists.get(0) as List<Nothing>
            val secondList = lists.get(1) as List<Nothing>
            val merged = (firstList.filterDisplayable() + secondList.dedupByTmdbId().filterDisplayable()).toMutableList()
            // The order changes on every load, because shuffling works on a mutable copy.
            Collections.shuffle(merged)
            viewModel.state.updateState(null, CatalogLoaded(merged))
        } catch (e: Exception) {
            viewModel.state.updateState(null, CatalogError("No se pudo cargar el catálogo"))
        }
        return Unit
    }

    /**
     * Same flow as finishCatalog, but it requests profiles. Resuming at label 2 leads to
     * profilesLoaded through variant 12.
     */
    private fun finishProfiles(viewModel: ProfilesViewModel, loaded: Any?): Any? {
        val session = loaded as Session?
        if (session == null) {
            viewModel.state.updateState(null, ProfilesError("Sesión no disponible"))
            return Unit
        }
        try {
            val api = GalvevanClient.create(session.serverUrl, session.token)
            label = 2
            val response = (suspend { api.profiles() }).startCoroutineUninterceptedOrReturn(this)
            if (response == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            return profilesLoaded(viewModel, Result.success(response))
        } catch (e: Exception) {
            viewModel.state.updateState(null, ProfilesError("No se pudieron cargar los perfiles"))
            return Unit
        }
    }

    /**
     * Looks up the profile whose id equals activeProfileId. If none matches, for example when the
     * active id is missing from the list, the kids flag is false. A failure while reading or
     * casting the result ends in the profiles error state.
     */
    private fun profilesLoaded(viewModel: ProfilesViewModel, result: Result<Any?>): Any? {
        try {
            val response = result.getOrThrow() as ProfilesResponse
            val profile = response.profiles.firstOrNull { it.id == response.activeProfileId }
            val current = if (profile != null) profile.isKids else false
            viewModel.state.updateState(null, ProfilesLoaded(response.profiles, response.activeProfileId, current, response.hasPin))
        } catch (e: Exception) {
            viewModel.state.updateState(null, ProfilesError("No se pudieron cargar los perfiles"))
        }
        return Unit
    }

    /**
     * Every step calls result.getOrThrow before doing anything else. An exception delivered on
     * resume is therefore rethrown inside the body, not ignored.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (variant) {
            // Builds a snapshot flow read through StateReader. Each value is mapped to its latest
            // result by SuspendBlock variant 5, so a new snapshot cancels the pending transform.
            // LatestCollector collects the flow, and the body returns Unit only when collection
            // ends.
            0 -> {
                val owner = input as SnapshotWatcher
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val snapshots = snapshotFlow(StateReader(2, owner))
                        val transform = SuspendBlock(owner, null, 5)
                        val mapLatest = MapLatestTransform(transform, null)
                        val flow = TransformLatestFlow(mapLatest, snapshots, EmptyCoroutineContext, -2, BufferOverflow.SUSPEND)
                        val collector = LatestCollector(owner)
                        label = 1
                        if (flow.collect(collector, this) == suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            1 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // These three refs persist across emissions, because RefCollector keeps
                        // them between values.
                        val firstRef = Ref.ObjectRef<Any?>()
                        val secondRef = Ref.ObjectRef<Any?>()
                        val thirdRef = Ref.ObjectRef<Any?>()
                        val observer = input as StateObserver
                        val flow = observer.source.flow
                        val collector = RefCollector(firstRef, secondRef, thirdRef, observer, 2)
                        label = 1
                        // Collecting never completes normally, so this always suspends.
                        ObservableState.collect(flow, collector, this)
                        return suspended
                    }
                    1 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Sets the loading state before reading the session, so loading shows for the whole
            // fetch. Label 1 resumes with the loaded session, and label 2 resumes with the fetched
            // catalog lists.
            2 -> {
                val viewModel = input as CatalogViewModel
                val loaded: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val state = viewModel.state
                        state.updateState(null, CatalogLoading.INSTANCE)
                        val store = viewModel.sessionStore
                        label = 1
                        loaded = (suspend { store.load() }).startCoroutineUninterceptedOrReturn(this)
                        if (loaded == suspended) return suspended
                    }
                    1 -> loaded = result.getOrThrow()
                    2 -> return catalogLoaded(viewModel, result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return finishCatalog(viewModel, loaded)
            }
            // Runs TargetActions.perform on the captured PendingTarget and finishes with Unit once
            // it completes.
            3 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val target = input as PendingTarget
                        label = 1
                        if (TargetActions.perform(target, null, this) == suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Runs to completion without suspending. The item animator is reset, and its pending
            // value cleared, only when the list is not already at the requested index with offset
            // 0. For example, being at (3,0) and asking for 3 keeps the animator. The position is
            // then requested, the stored key is forgotten, and a remeasure is forced if a
            // remeasurement is attached.
            4 -> {
                result.getOrThrow()
                val listState = input as ScrollableListState
                val index = label
                val position = listState.scrollPosition
                if (position.indexState.intValue() != index || position.offsetState.intValue() != 0) {
                    val animator = listState.itemAnimator
                    animator.reset()
                    animator.pending = null
                }
                position.requestPosition(index, 0)
                position.lastKnownKey = null
                val remeasurement = listState.remeasurement
                if (remeasurement != null) {
                    remeasurement.forceRemeasure()
                }
                return Unit
            }
            // Animates the captured AnimationState back to 0 using a spring spec. The function
            // returns Unit when the animation finishes.
            5 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val animated = (input as OffsetAnimator).state as AnimationState<Float, AnimationVector1D>
                        val target = 0.0f
                        val spec = AnimationSpecs.spring(0.0f, 400.0f, 0.5f, 1)
                        label = 1
                        if (AnimationSupport.animateTo(animated, target, spec, true, null, this, 8) == suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Waits a full minute before the first prefetch, so nothing is prefetched at start.
            // Rounds with no categories are skipped, but the timer keeps running.
            6 -> {
                val viewModel = input as LiveTvViewModel
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        if (Timing.delay(60000L, this) == suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Prefetches again every minute until cancelled.
                do {
                    val categories = viewModel.state.value.categories
                    if (!categories.isEmpty()) {
                        viewModel.prefetchChannels(categories)
                    }
                    // The label is set before every delay, so each resume re-enters at label 1 and
                    // runs one more prefetch.
                    label = 1
                } while (Timing.delay(60000L, this) != suspended)
                return suspended
            }
            // Label 0 first waits for a signal. Label 1 means a signal arrived. Label 2 means a
            // frame arrived, so the renderer is redrawn before waiting again. waitDone skips the
            // initial receive when resuming at label 1. When signals is null, no wait happens.
            7 -> {
                val loop = input as FrameLoop
                var waitDone = false
                when (label) {
                    0 -> result.getOrThrow()
                    1 -> {
                        result.getOrThrow()
                        waitDone = true
                    }
                    2 -> {
                        result.getOrThrow()
                        val renderer = loop.renderer
                        if (renderer != null) {
                            (renderer as RendererImpl).redraw()
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (!waitDone) {
                    val signals = loop.signals
                    if (signals != null) {
                        label = 1
                        if (SignalChannel.receive(signals, this) == suspended) return suspended
                    }
                }
                // Redraws on the next frame while a renderer is set, then waits for the next signal.
                while (true) {
                    // A suspended frame wait leaves the loop and returns the suspended marker. The
                    // matching redraw then happens on resume at label 2, not at the line after the
                    // wait.
                    if (loop.renderer != null) {
                        val callback = FrameCallback(5)
                        label = 2
                        if (AnimationSupport.frameClock(context).withFrameNanos(FrameCallbackAdapter(callback, 1), this) == suspended) {
                            break
                        }
                        val renderer = loop.renderer
                        if (renderer != null) {
                            (renderer as RendererImpl).redraw()
                        }
                    }
                    val signals = loop.signals
                    if (signals != null) {
                        label = 1
                        if (SignalChannel.receive(signals, this) == suspended) {
                            break
                        }
                    }
                }
                return suspended
            }
            // Reads the stored server URL through a SessionStore built on the application context.
            // A null URL skips the update check. Label 2 resumes after the check and returns Unit.
            8 -> {
                val serverUrl: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val context = input as Context
                        val store = SessionStore(Objects.requireNonNull(context.applicationContext))
                        label = 1
                        serverUrl = (suspend { store.serverUrl() }).startCoroutineUninterceptedOrReturn(this)
                        if (serverUrl == suspended) return suspended
                    }
                    1 -> serverUrl = result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val url = serverUrl as String?
                if (url != null) {
                    label = 2
                    if ((suspend { AppUpdater.check(url) }).startCoroutineUninterceptedOrReturn(this) == suspended) return suspended
                }
                return Unit
            }
            // Returns Unit as soon as the scope is no longer active; that check happens before
            // each frame request. Otherwise it waits for one frame per loop round.
            9 -> {
                val scope: CoroutineScope
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        scope = input as CoroutineScope
                    }
                    1 -> {
                        scope = input as CoroutineScope
                        result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Runs a frame callback on every frame while the scope is active.
                while (true) {
                    if (!scope.coroutineContext.isActive) return Unit
                    val callback = FrameCallback(5)
                    // Written before suspending, so the label 1 branch can read the scope back
                    // from input.
                    input = scope
                    label = 1
                    if (AnimationSupport.frameClock(context).withFrameNanos(callback, this) == suspended) return suspended
                }
            }
            // Returns the value of the scoped SuspendBlock of variant 21 directly, or the
            // suspended marker. A resume at label 1 passes the delivered value through unchanged.
            10 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val channel = (input as ChannelHolder).channel as SignalChannel
                        label = 1
                        return ScopeBuilders.coroutineScope(SuspendBlock(channel, null, 21), this)
                    }
                    1 -> return result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Waits five seconds before the first log line. After that, each delay that completes
            // without suspending logs again immediately.
            11 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        if (Timing.delay(5000L, this) == suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Logs a bitrate snapshot every five seconds until cancelled.
                do {
                    val stats = (input as PlaybackHelper).sample
                    // Converts bits per second to megabits. For example, 2,500,000 bps becomes
                    // 2.5, which prints as 2.50.
                    val mbps = stats.bitrateBps.toDouble() / 1_000_000.0
                    val message = String.format("snapshot bw=%.2f Mbps underruns(30s)=%d stuck=%dms", mbps, stats.underruns, stats.stuckMs)
                    Log.i("[abr]", message)
                    label = 1
                } while (Timing.delay(5000L, this) != suspended)
                return suspended
            }
            // Mirrors variant 2 for profiles. It sets the loading state, loads the session, then
            // either finishes or resumes in profilesLoaded at label 2.
            12 -> {
                val viewModel = input as ProfilesViewModel
                val loaded: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val state = viewModel.state
                        state.updateState(null, ProfilesLoading.INSTANCE)
                        val store = viewModel.sessionStore
                        label = 1
                        loaded = (suspend { store.load() }).startCoroutineUninterceptedOrReturn(this)
                        if (loaded == suspended) return suspended
                    }
                    1 -> loaded = result.getOrThrow()
                    2 -> return profilesLoaded(viewModel, result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return finishProfiles(viewModel, loaded)
            }
            // Runs the node's handler with the node as receiver. It sets label 2 before starting,
            // and both 1 and 2 are accepted on resume.
            13 -> {
                val node = input as PointerInputNode
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val handler: PointerInputEventHandler = node.handler
                        label = 2
                        if ((suspend { with(handler) { node.invoke() } }).startCoroutineUninterceptedOrReturn(this) == suspended) return suspended
                    }
                    1, 2 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Runs ScopeTask variant 1 inside coroutineScope, so it returns only after that block
            // and any children it starts have finished.
            14 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val loader = input as BackgroundLoader
                        label = 1
                        if (ScopeBuilders.coroutineScope(ScopeTask(loader, null, 1), this) == suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Delegates to execute on the captured action and returns Unit once it completes.
            15 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val action = input as SuspendAction
                        label = 1
                        if (action.execute(this) == suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            else -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Shared with UpdateCollector so it can hold a value between emissions of
                        // the listener's source flow.
                        val ref = Ref.ObjectRef<Any?>()
                        val listener = input as StateListener
                        val flow = listener.source.flow
                        val collector = UpdateCollector(ref, 5, listener)
                        label = 1
                        // Collecting never completes normally, so this always suspends.
                        ObservableState.collect(flow, collector, this)
                        return suspended
                    }
                    1 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
        }
    }

    /**
     * Makes a new instance on each call, so this object's input and label stay unchanged for later
     * calls. Variant 4 copies the current label as the target index. Variant 9 stores value as its
     * scope. All others copy input and ignore value.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (variant) {
            4 -> SuspendTask2(input as ScrollableListState, this.label, completion)
            9 -> SuspendTask2(2, completion).also {
                it.input = value
            }
            else -> SuspendTask2(input, completion, variant)
        } as Continuation<Unit>
    }

    /**
     * Variants 6, 7 and 11 only return the suspended marker from their bodies, so that marker is
     * returned directly. Variant 4 always finishes, so it returns Unit. All other variants return
     * whatever invokeSuspend produced.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        return when (variant) {
            4 -> {
                (create(p1, p2 as Continuation<*>) as SuspendTask2).invokeSuspend(Result.success(unit))
                unit
            }
            6, 7, 11 -> {
                (create(p1, p2 as Continuation<*>) as SuspendTask2).invokeSuspend(Result.success(unit))
                COROUTINE_SUSPENDED
            }
            else -> (create(p1, p2 as Continuation<*>) as SuspendTask2).invokeSuspend(Result.success(unit))
        }
    }
}
