package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;

/** The restart scope as HomeScreenKt's dialect names it: Java stores its restart lambda in block. */
public class RestartScope extends RecomposeScope {
    public kotlin.jvm.functions.Function2 block;

    public RestartScope(ScopeUpdateScope runtime) {
        super(runtime);
    }

    @Override
    protected kotlin.jvm.functions.Function2 stored() {
        return block != null ? block : updateScope;
    }

    /** Stores [block] (called with a bridged composer), as the dialect's updateScope does. */
    @Override
    public void updateScope(kotlin.jvm.functions.Function2 block) {
        this.block = block;
    }
}
