package unnamed;

import kotlinx.coroutines.CoroutineScope;

/** Launches a {@link ScopedTask} for the handle in the scope; the case selects the task's mode. */
public final class LaunchLambda implements OnSwitchedCallback {

    public LaunchLambda(CoroutineScope que, StateHandle item, int caseId) {
        this.caseId = caseId;
        this.scope = que;
        this.handler = item;
    }

    @Override
    public final Object invoke() {
        Object unit = UnitResult.INSTANCE;
        // Case 0 launches the task with mode 1; every other case id uses mode 0. A new task is
        // built on each call.
        switch (this.caseId) {
        case 0:
            Coroutines.launch(this.scope, null, null, new ScopedTask(this.handler, null, 1), 3);
            return unit;
        default:
            Coroutines.launch(this.scope, null, null, new ScopedTask(this.handler, null, 0), 3);
            return unit;
        }
    }

    // --- fields ---
    public final int caseId;
    public final StateHandle handler;
    public final CoroutineScope scope;
}
