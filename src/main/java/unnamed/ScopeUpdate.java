package unnamed;

/** The restart scope as SearchScreenKt names it: Java stores the restart lambda in block. */
public class ScopeUpdate extends RecomposeScope {
    public kotlin.jvm.functions.Function2 block;

    public ScopeUpdate(androidx.compose.runtime.ScopeUpdateScope runtime) {
        super(runtime);
    }

    @Override
    protected kotlin.jvm.functions.Function2 block() {
        return block != null ? block : super.block();
    }
}
