/*
 * Batches invalidation requests: the first scheduleInvalidate call queues a callback naming
 * invalidateNodes on host.F0 and sets invalidated, and later calls do nothing while that flag
 * stays true. Both pending sets start empty.
 */
package unnamed;

public final class NodeInvalidator {
    /**
     * Public, so resetting it to false allows another callback to be queued.
     */
    public boolean invalidated;
    public final androidx.compose.ui.focus.FocusManager window;
    public final t5 host;
    public final rx1 pendingNodes;
    public final rx1 pendingLayouts;

    public NodeInvalidator(androidx.compose.ui.focus.FocusManager window, t5 host) {
        this.window = window;
        this.host = host;
        rx1 emptySet = nr2.a;
        pendingNodes = new rx1();
        pendingLayouts = new rx1();
    }

    public final void scheduleInvalidate() {
        if (!invalidated) {
            i5 callback = new i5(0, this, NodeInvalidator.class, "invalidateNodes", "invalidateNodes()V", 0, 0, 6);
            ix1 callbacks = host.F0;
            // Queue the callback only if it is not already queued
            if (callbacks.g(callback) < 0) {
                callbacks.a(callback);
            }
            invalidated = true;
        }
    }
}
