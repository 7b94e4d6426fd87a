package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;

/** The restart scope as HomeScreenKt names it: Java stores its restart lambda in block (see ScopeUpdate). */
public class RestartScope extends ScopeUpdate {
    public RestartScope(ScopeUpdateScope runtime) {
        super(runtime);
    }

    /** Stores [block] (called with a bridged composer), as updateScope does. */
    @Override
    public void updateScope(kotlin.jvm.functions.Function2 block) {
        this.block = block;
    }
}
