package unnamed;

import androidx.compose.runtime.EffectsKt;

import kotlin.coroutines.EmptyCoroutineContext;

/** R8-merged helpers; each member is the library call named on it. */
public final class v22 {
    private v22() {
    }

    /** LaunchedEffect(key, block). */
    public static void j(androidx.compose.runtime.Composer c, av0 block, Object key) {
        Effects.launchedEffect(c, block, key);
    }

    /** rememberCoroutineScope()'s scope, which the caller remembers itself. */
    public static q30 u(androidx.compose.runtime.Composer c) {
        return new q30(EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, c));
    }
}
