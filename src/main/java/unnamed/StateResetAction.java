/*
 * Closes a Connection and updates a state holder, with the order and value chosen by step. Step 0
 * sets the state to false and then closes. Step 1 and any other step close first and then set the
 * state to HomeTab.Inicio. Throwables from closing are caught and discarded, so the state update
 * happens in every case.
 */
package unnamed;

import kotlin.Unit;

public final class StateResetAction implements OnSwitchedCallback {
    public final int step;
    public final Connection job;
    public final wx1 state;

    /**
     * The two-argument form always uses step 0; its argument order is the reverse of the
     * three-argument form.
     */
    public StateResetAction(wx1 mutableState, Connection closeable) {
        this.step = 0;
        this.state = mutableState;
        this.job = closeable;
    }

    public StateResetAction(Connection closeable, wx1 mutableState, int step) {
        this.step = step;
        this.job = closeable;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        int currentStep = this.step;
        HomeTab homeTab = HomeTab.Inicio;
        Object unit = Unit.INSTANCE;
        wx1 mutableState = this.state;
        Connection closeable = this.job;
        switch (currentStep) {
            case 0:
                mutableState.setValue(Boolean.FALSE);
                try {
                    Connection.close(closeable);
                } catch (Throwable ignored) {
                }
                return unit;
            case 1:
                try {
                    Connection.close(closeable);
                } catch (Throwable ignored) {
                }
                mutableState.setValue(homeTab);
                return unit;
            default:
                try {
                    Connection.close(closeable);
                } catch (Throwable ignored) {
                }
                mutableState.setValue(homeTab);
                return unit;
        }
    }
}
