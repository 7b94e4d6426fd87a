/*
 * Bridges the platform back-invoked callback to an OnSwitchedCallback, so a system back gesture
 * runs that callback's invoke.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackInvokedCallbackAdapter implements OnBackInvokedCallback {
    public final int kind;
    public final OnSwitchedCallback callback;

    public BackInvokedCallbackAdapter(OnSwitchedCallback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override // android.window.OnBackInvokedCallback
    public final void onBackInvoked() {
        // Kind 0 does nothing when the callback is null. Any other kind calls invoke
        // unconditionally.
        switch (this.kind) {
            case 0:
                if (callback != null) {
                    callback.invoke();
                    break;
                }
                break;
            default:
                callback.invoke();
                break;
        }
    }
}
