/*
 * Each run call starts a new StateSuspendLambda over the stored SeekState, through
 * KotlinHelpers.launch on the stored scope, and then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/**
 * Launches a {@link StateSuspendLambda} on the given scope; {@code kind}
 * is passed through to the launched lambda.
 */
public final class ScopeLauncher implements OnSwitchedCallback {

    public final int kind;
    public final CoroutineScope scope;
    public final SeekState state;

    public ScopeLauncher(CoroutineScope scope, SeekState state, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.state = state;
    }

    @Override
    public Object run() {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                // Kind 0 builds the lambda with 0, and a fresh lambda is built on every call.
                KotlinHelpers.launch(
                        scope, null, null,
                        new StateSuspendLambda(state, null, 0), 3);
                return unit;
            // Any kind other than 0 launches with 1, so kinds 1 and 5 behave the same.
            default:
                KotlinHelpers.launch(
                        scope, null, null,
                        new StateSuspendLambda(state, null, 1), 3);
                return unit;
        }
    }

}
