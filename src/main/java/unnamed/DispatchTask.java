/*
 * Runs one of eleven small actions from a single call(), chosen by kind. The three captured
 * objects stateHolder, result and data are cast to different types in each branch, so a task only
 * works if it was built with the types its kind expects. The LayoutNode constructor fixes kind 3,
 * the general constructor takes any kind, and every value outside 0 to 9 falls through to the
 * form-submit branch. Branches launch coroutines, release a semaphore and adjust a packed counter,
 * map rectangles for bring-into-view, swap a layout node's coordinator and modifier, settle scroll
 * requests, update Compose state, build a list item provider and assemble a stack trace. Any
 * Throwable leaves call() unwrapped through sneakyThrow.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.ComposeNodeLifecycleCallback;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import com.galvevan.tv.data.AppUpdater;

import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.sync.Semaphore;

public final class DispatchTask implements OnSwitchedCallback {
    /**
     * Selects the branch in call(); the other three fields have no fixed meaning of their own and
     * are reinterpreted for each kind.
     */
    public final int kind;
    public final Object stateHolder;
    public final Object result;
    public final Object data;

    /**
     * The lifecycle callback argument is not stored; the node, coordinator and modifier become the
     * holder, result and data that the kind 3 branch reads.
     */
    public DispatchTask(LayoutNode layoutNode, NodeCoordinator nodeCoordinator, Modifier modifier, ComposeNodeLifecycleCallback composeNodeLifecycleCallback) {
        this.kind = 3;
        this.stateHolder = layoutNode;
        this.result = nodeCoordinator;
        this.data = modifier;
    }

    /**
     * Returns Unit for the action branches, a possibly null Rect for kind 2, an ItemProvider for
     * kind 7 and a StackTrace for kind 8.
     */
    @Override
    public final Object call() {
        try {
            int i = this.kind;
            Unit unit = Unit.INSTANCE;
            // Stays null unless kind 2 finds a child rectangle, so that branch returns null
            // whenever rectInRoot does.
            Rect rect = null;
            Object data = this.data;
            Object result = this.result;
            Object holder = this.stateHolder;
            switch (i) {
                case 0:
                    {
                        CoroutineScope coroutineScope = (CoroutineScope) holder;
                        Context context = (Context) result;
                        AppUpdater.State.Available available = (AppUpdater.State.Available) data;
                        // Only starts the update block in the given scope and returns Unit at
                        // once; the launched work runs later.
                        Builders.launch(coroutineScope, null, null, new UpdateLaunchBlock(context, available, null), 3);
                        return unit;
                    }
                case 1:
                    {
                        Semaphore semaphore = (Semaphore) holder;
                        CounterHolder counterHolder = (CounterHolder) result;
                        Task task = (Task) data;
                        // The permit goes back before the counter is touched, so a waiter can
                        // acquire it even while the loop below retries.
                        semaphore.release();
                        AtomicInteger counter = (SharedCounter) counterHolder.counter;
                        int order = task.order;
                        int current;
                        // Decrement only while the 4-bit field at bit 27 still holds the task's order.
                        do {
                            // A failed compareAndSet means another thread changed the counter, so
                            // the loop rereads and decides again; when the order does not match it
                            // writes the same value back, which just ends the loop. Example: with
                            // current = (5 << 27) + 3 = 671088643 and order 5 the new value is
                            // 671088642, while with order 4 it stays 671088643.
                            current = counter.get();
                        } while (!counter.compareAndSet(current, (current >>> 27 & 0xf) == order ? current - 1 : current));
                        return unit;
                    }
                case 2:
                    {
                        BringIntoViewNode node = (BringIntoViewNode) holder;
                        // rectInRoot returns null when there is nothing to bring into view, which
                        // leaves rect null.
                        Rect childRect = BringIntoViewNode.rectInRoot(node, (ChildCoordinates) result, (RectSource) data);
                        if (childRect != null) {
                            ScrollViewportNode scrollNode = node.scrollNode;
                            // A zero viewport size means the scroll container has not been placed
                            // yet; this is only reported, and the offset is still computed against
                            // that zero size.
                            if (Sizes.same(scrollNode.viewportSize, 0L)) {
                                Diagnostics.report("Expected BringIntoViewRequester to not be used before parents are placed.");
                            }
                            // Flips the sign bit of both packed 32-bit halves.
                            rect = childRect.translate(scrollNode.computeOffset(childRect, scrollNode.viewportSize, 0L) ^ 0x8000000080000000L);
                        }
                        return rect;
                    }
                case 3:
                    {
                        LayoutNode node = (LayoutNode) holder;
                        NodeCoordinator coordinator = (NodeCoordinator) result;
                        Modifier modifier = (Modifier) data;
                        NodeState state = node.nodeState;
                        // The coordinator is saved first because every exit from this branch, even
                        // one raised by the very first assignment, puts it back last.
                        NodeCoordinator previousCoordinator = state.coordinator;
                        Modifier previousModifier;
                        int[] previousIndices;
                        NodeBuffer previousNodes;
                        Throwable failure;
                        Throwable outerFailure;
                        restore: {
                            boolean previousActive;
                            try {
                                state.coordinator = coordinator;
                                previousModifier = node.modifier;
                                // Pending indices and nodes are saved and cleared so the
                                // swapped-in modifier is applied without them; the restore block
                                // below puts the saved arrays and modifier back.
                                previousIndices = node.pendingIndices;
                                previousNodes = node.pendingNodes;
                                node.pendingIndices = null;
                                node.pendingNodes = null;
                                try {
                                    node.modifier = modifier;
                                    // The active flag is captured only after the modifier swap
                                    // succeeds, so the inner handler has a value to restore after
                                    // clearing it.
                                    previousActive = state.active;
                                } catch (Throwable t) {
                                    failure = t;
                                    break restore;
                                }
                            } catch (Throwable t) {
                                outerFailure = t;
                                state.coordinator = previousCoordinator;
                                throw outerFailure;
                            }
                            try {
                                state.active = false;
                                throw null;
                            } catch (Throwable t) {
                                try {
                                    state.active = previousActive;
                                    throw t;
                                } catch (Throwable t2) {
                                    failure = t2;
                                }
                            }
                        }
                        // Undo runs in reverse order of setup: modifier and pending fields here,
                        // the coordinator after, and the branch exits only by rethrowing the
                        // captured failure.
                        try {
                            node.modifier = previousModifier;
                            node.pendingIndices = previousIndices;
                            node.pendingNodes = previousNodes;
                            throw failure;
                        } catch (Throwable t) {
                            outerFailure = t;
                        }
                        state.coordinator = previousCoordinator;
                        throw outerFailure;
                    }
                case 4:
                    {
                        ScrollViewportNode node = (ScrollViewportNode) holder;
                        ScrollTarget target = (ScrollTarget) result;
                        ScrollAnimation animation = (ScrollAnimation) data;
                        RequestQueue requests = node.bringIntoViewRequests;
                        // Resume the newest requests whose bounds are already visible.
                        while (true) {
                            RequestVector vector = requests.vector;
                            int size = vector.size;
                            if (size == 0) {
                                break;
                            }
                            if (size == 0) {
                                throw new NoSuchElementException("MutableVector is empty.");
                            }
                            size--;
                            // Only the last request is checked on each pass, and null bounds count
                            // as satisfied, so that request is resumed too. Example: with requests
                            // A, B, C where C is visible, B reports null and A is off screen, C
                            // then B are resumed and the loop stops at A, which stays queued.
                            Rect bounds = (Rect) ((BringIntoViewRequest) vector.items[size]).currentBounds.call();
                            if (bounds == null ? false : !ScrollViewportNode.isRectVisible(node, bounds, 0L, 0L, 3)) {
                                break;
                            }
                            RequestVector current = requests.vector;
                            ((BringIntoViewRequest) current.removeAt(current.size - 1)).continuation.resumeWith(unit);
                        }
                        // Focus tracking is dropped once the focused child's bounds are reported
                        // visible; null bounds keep it tracking.
                        if (node.trackingFocusedChild) {
                            Rect focusedBounds = (Rect) node.focusedChildBounds.call();
                            if (focusedBounds != null && ScrollViewportNode.isRectVisible(node, focusedBounds, 0L, 0L, 3)) {
                                node.trackingFocusedChild = false;
                            }
                        }
                        // The new target goes into the shared holder rather than being returned,
                        // so this branch still returns Unit.
                        target.value = ScrollViewportNode.computeTarget(node, animation, 0L);
                        return unit;
                    }
                case 5:
                    {
                        CoroutineScope coroutineScope = (CoroutineScope) holder;
                        ListState listState = (ListState) result;
                        FocusHandle focusHandle = (FocusHandle) data;
                        // Launches a SuspendInvoker over the list state and focus handle and
                        // returns without waiting for it.
                        Builders.launch(coroutineScope, null, null, new SuspendInvoker(listState, focusHandle, null, 9), 3);
                        return unit;
                    }
                case 6:
                    {
                        FocusHandle focusHandle = (FocusHandle) holder;
                        MutableState selection = (MutableState) result;
                        MutableState selectedTab = (MutableState) data;
                        // A failed focus request is swallowed so the selection is still cleared
                        // and the Inicio tab still selected.
                        try {
                            FocusHandle.request(focusHandle);
                        } catch (Throwable ignored) {
                        }
                        selection.setValue(null);
                        selectedTab.setValue(HomeTab.Inicio);
                        return unit;
                    }
                case 7:
                    {
                        DerivedValue derived = (DerivedValue) holder;
                        ListState listState = (ListState) result;
                        ItemScope itemScope = (ItemScope) data;
                        IntervalContent content = (IntervalContent) derived.getValue();
                        // The key-to-index map is built from the list's current nearest index
                        // range and the interval content read from the derived value, and a fresh
                        // ItemProvider is returned on every call.
                        KeyIndexMap keyIndexMap = new KeyIndexMap((IndexRange) listState.scrollPosition.nearestRange.getValue(), content);
                        return new ItemProvider(listState, content, itemScope, keyIndexMap);
                    }
                case 8:
                    {
                        Anchor anchor = (Anchor) holder;
                        SlotReader reader = (SlotReader) result;
                        TraceSource source = (TraceSource) data;
                        if (anchor != null) {
                            // The reader is moved by the distance from its current group to the
                            // anchor's index; with no anchor it stays where it is.
                            reader.reposition(reader.indexOf(anchor) - reader.currentGroup);
                        }
                        List frames = ViewModelScopes.traceFrom(reader, null, reader.currentGroup, null);
                        TraceFrame last = (TraceFrame) CollectionsKt.lastOrNull(frames);
                        Integer offset;
                        if (last != null) {
                            offset = last.offset;
                        } else {
                            offset = null;
                        }
                        List childFrames = source.framesFor(offset);
                        if (offset != null && !childFrames.isEmpty()) {
                            TraceFrame head = (TraceFrame) CollectionsKt.first(childFrames);
                            List rest = CollectionsKt.drop(childFrames, 1);
                            childFrames = CollectionsKt.plus(CollectionsKt.listOf(new TraceFrame(head.line, null, offset)), rest);
                        }
                        return new StackTrace(CollectionsKt.plus(frames, childFrames));
                    }
                case 9:
                    {
                        BiCallback callback = (BiCallback) holder;
                        State textState = (MutableState) result;
                        State flagState = (MutableState) data;
                        String value = (String) textState.getValue();
                        Boolean flag = (Boolean) flagState.getValue();
                        // Unboxing throws a NullPointerException if the flag state holds null, so
                        // the callback is never invoked with a null flag.
                        flag.booleanValue();
                        callback.invoke(value, flag);
                        return unit;
                    }
                // Every kind not matched above, negative ones included, submits the two field
                // values in this order.
                default:
                    {
                        FormSubmitter submitter = (FormSubmitter) holder;
                        State firstField = (MutableState) result;
                        State secondField = (MutableState) data;
                        submitter.submit((String) firstField.getValue(), (String) secondField.getValue());
                        return unit;
                    }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw only satisfies the compiler, and the caught
            // Throwable reaches the caller as the same object.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The three objects must have the types that the chosen kind's branch casts them to, or call()
     * fails with a ClassCastException.
     */
    public DispatchTask(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.stateHolder = obj;
        this.result = obj2;
        this.data = obj3;
    }

    /**
     * The cast to T is erased at runtime, so any Throwable, checked or not, is thrown as it is
     * without being declared or wrapped.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
