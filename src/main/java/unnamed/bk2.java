package unnamed;

/** The restart scope as the short-named screens hold it: d is the block that recomposition calls; e(block) sets it. */
public class bk2 extends RecomposeScope {
    public kotlin.jvm.functions.Function2 d;

    public bk2(androidx.compose.runtime.ScopeUpdateScope runtime) {
        super(runtime);
    }

    @Override
    protected kotlin.jvm.functions.Function2 block() {
        return d != null ? d : updateScope;
    }

    public void e(kotlin.jvm.functions.Function2 block) {
        d = block;
    }
}
