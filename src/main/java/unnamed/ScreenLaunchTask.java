/*
 * Wraps a composable call as a function of composer and an Integer, storing the call's arguments
 * at construction. Kinds 0 and 1 both forward to PanelComposables.panel with the stored state,
 * clocks, callbacks and value; kind 2 forwards to v22.f. The Integer is only checked for null,
 * through getClass(); the flags come from stored values.
 */
package unnamed;

import kotlin.Unit;

public final class ScreenLaunchTask implements SuspendFunction2 {
    public final int kind;
    public final Object first, second, third, fourth;
    /**
     * Holds a callback for kinds 0 and 1 and the content function for kind 2.
     */
    public final kotlin.Function fifth;
    public final int sixth, seventh;

    public ScreenLaunchTask(PanelState panelState, Clock clock, Clock clock2, OnSwitchedCallback onSwitchedCallback, OnSwitchedCallback onSwitchedCallback2, int value, int changed, int kind) {
        this.kind = kind;
        this.first = panelState;
        this.second = clock;
        this.third = clock2;
        this.fourth = onSwitchedCallback;
        this.fifth = onSwitchedCallback2;
        this.sixth = value;
        this.seventh = changed;
    }

    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                dz composer = (dz) obj;
                ((Integer) obj2).getClass();
                // Sets bit 0 of the stored mask before FlagHolder.M, e.g. 6 becomes 7.
                int flags = FlagHolder.M(this.seventh | 1);
                PanelComposables.panel((PanelState) this.first, (Clock) this.second, (Clock) this.third, (OnSwitchedCallback) this.fourth, (OnSwitchedCallback) this.fifth, this.sixth, composer, flags);
                return Unit.INSTANCE;
            case 1:
                dz composer2 = (dz) obj;
                ((Integer) obj2).getClass();
                int flags2 = FlagHolder.M(this.seventh | 1);
                PanelComposables.panel((PanelState) this.first, (Clock) this.second, (Clock) this.third, (OnSwitchedCallback) this.fourth, (OnSwitchedCallback) this.fifth, this.sixth, composer2, flags2);
                return Unit.INSTANCE;
            default:
                dz composer3 = (dz) obj;
                ((Integer) obj2).getClass();
                // Kind 2 passes a fixed mask instead of one derived from seventh.
                int flags3 = FlagHolder.M(1573303);
                v22.f((su1) this.first, (df) this.second, (ff) this.third, (fl) this.fourth, this.sixth, this.seventh, (ay) this.fifth, composer3, flags3);
                return Unit.INSTANCE;
        }
    }

    public ScreenLaunchTask(su1 first, df second, ff third, fl fourth, int value, int changed, ay content, int kind) {
        // Builds the kind 2 task, with the content function stored in fifth.
        this.kind = 2;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.sixth = value;
        this.seventh = changed;
        this.fifth = content;
    }
}
