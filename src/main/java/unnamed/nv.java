package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/** Library helpers; each member is the library call named on it. */
public final class nv {
    private nv() {
    }

    /** launch(scope, context, start, block); bits 1 and 2 of defaults give context and start their defaults. */
    @SuppressWarnings("unchecked")
    public static b23 F(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults) {
        return new b23(BuildersKt.launch(scope, (defaults & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context,
                (defaults & 2) != 0 ? CoroutineStart.DEFAULT : start, block));
    }

    /** rememberComposableLambda(key, true, body). */
    public static ay X(int key, Object body, androidx.compose.runtime.Composer c) {
        return new ay(Ui.composableLambda(key, body, c));
    }

    /** Modifier.focusRequester(requester). */
    public static su1 x(androidx.compose.ui.Modifier m, FocusRequesterRef requester) {
        return su1.wrap(Ui.focusRequester(m, requester));
    }

    /** aspectRatio(ratio). */
    public static su1 f(androidx.compose.ui.Modifier m, float ratio) { return su1.wrap(PlayerLambdasKt.aspectRatio(m, ratio)); }
}
