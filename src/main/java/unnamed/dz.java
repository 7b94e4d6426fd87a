package unnamed;

/** First name of the composer chain (see ComposerBridge). */
public class dz extends ComposerBridge {
    public dz(androidx.compose.runtime.Composer runtime) {
        super(runtime);
        sync();
    }

    /** Composer.inserting. */
    public boolean S;
    /** Composer.compositeKeyHashCode. */
    public long T;

    @Override
    protected void sync() {
        S = runtime.getInserting();
        T = runtime.getCompositeKeyHashCode();
    }

    /** Composer.changed(value). */
    public boolean g(Object value) { return changed(value); }

    /** Composer.shouldExecute(parametersChanged, flags). */
    public boolean T(int flags, boolean parametersChanged) { return shouldExecute(parametersChanged, flags); }

    public void W() { skipToGroupEnd(); }
    public h82 m() { return new h82(getCurrentCompositionLocalMap()); }
    public void f0() { startReusableNode(); }
    public void l(wz factory) { createNode(factory); }
    public void p0() { useNode(); }
    public void b0(int key) { startReplaceGroup(key); }
    /** Ends a node (true) or a replace group (false). */
    public void q(boolean node) { if (node) endNode(); else endReplaceGroup(); }
    public Object k(androidx.compose.runtime.CompositionLocal<?> local) { return consume(local); }
}
