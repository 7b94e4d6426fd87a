/*
 * Writes its captured boolean into a shared FlagState and then calls that state's own callback if
 * one is set. The flag is written first, so the nested callback already sees the new value.
 */
package unnamed;

import kotlin.Unit;

public final class FlagUpdateCallback extends sd1 implements OnSwitchedCallback {
    public final FlagState state;
    public final boolean enabled;

    public FlagUpdateCallback(FlagState flagState, boolean enabled) {
        super(0);
        this.state = flagState;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        boolean enabledState = this.enabled;
        FlagState flagState = this.state;
        flagState.enabled = enabledState;
        OnSwitchedCallback onSwitchedCallback = flagState.callback;
        if (onSwitchedCallback != null) {
            onSwitchedCallback.invoke();
        }
        return Unit.INSTANCE;
    }
}
