/*
 * Ties a coroutine task to Compose's remember lifecycle by passing each RememberObserver callback
 * to one LaunchedEffectImpl.
 */
package unnamed;

import androidx.compose.runtime.LaunchedEffectImpl;
import androidx.compose.runtime.RememberObserver;

/** LaunchedEffect(vararg keys)'s remembered effect: runs the task while remembered. */
final class vd1 implements RememberObserver {
    private final LaunchedEffectImpl effect;

    vd1(h30 parentContext, av0 task) {
        // The cast throws ClassCastException unless parentContext is a CoroutineContext at run
        // time.
        effect = new LaunchedEffectImpl((kotlin.coroutines.CoroutineContext) parentContext, task);
    }

    @Override public void onRemembered() { effect.onRemembered(); }
    @Override public void onForgotten() { effect.onForgotten(); }
    @Override public void onAbandoned() { effect.onAbandoned(); }
}
