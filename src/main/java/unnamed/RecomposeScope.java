package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.Unit;

/**
 * The restart scope that endRestartGroup() gives Java. It registers with the runtime at once; at
 * recomposition the runtime calls what Java stored in updateScope, with a bridged composer.
 */
public class RecomposeScope implements ScopeUpdateScope {
    public kotlin.jvm.functions.Function2 updateScope;
    private final ScopeUpdateScope runtime;

    public RecomposeScope(ScopeUpdateScope runtime) {
        this.runtime = runtime;
        runtime.updateScope((composer, changed) -> {
            kotlin.jvm.functions.Function2 block = stored();
            if (block != null) {
                block.invoke(ComposerBridge.wrap(composer), changed);
            }
            return Unit.INSTANCE;
        });
    }

    /** What Java stored to run at recomposition. */
    protected kotlin.jvm.functions.Function2 stored() {
        return updateScope;
    }

    @Override
    public void updateScope(kotlin.jvm.functions.Function2<? super androidx.compose.runtime.Composer, ? super Integer, Unit> block) {
        runtime.updateScope(block);
    }
}
