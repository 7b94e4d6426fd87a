package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.Unit;

/**
 * The restart scope that endRestartGroup() gives Java. It registers with the runtime at once; at
 * recomposition the runtime calls what Java stored in updateScope (a screen may store it under its
 * own name: ScopeUpdate, bk2), with a bridged composer.
 */
public class RecomposeScope implements ScopeUpdateScope {
    public kotlin.jvm.functions.Function2 updateScope;
    private final ScopeUpdateScope runtime;

    public RecomposeScope(ScopeUpdateScope runtime) {
        this.runtime = runtime;
        runtime.updateScope((composer, changed) -> {
            kotlin.jvm.functions.Function2 block = block();
            if (block != null) {
                block.invoke(ComposerBridge.wrap(composer), changed);
            }
            return Unit.INSTANCE;
        });
    }

    /** What recomposition calls: what Java stored (updateScope, or a screen's own field). */
    protected kotlin.jvm.functions.Function2 block() {
        return updateScope;
    }

    @Override
    public void updateScope(kotlin.jvm.functions.Function2<? super androidx.compose.runtime.Composer, ? super Integer, Unit> block) {
        runtime.updateScope(block);
    }
}
