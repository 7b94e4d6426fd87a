package unnamed;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.jvm.functions.Function0;

/** First name of the composer chain (see ComposerBridge); the R8 dialect's member names. */
public class dz extends ComposerBridge {
    /** Composer.inserting. */
    public boolean S;
    /** Composer.compositeKeyHashCode. */
    public long T;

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

    /** startRestartGroup(key). */
    public dz d0(int key) { startRestartGroup(key); return this; }
    /** endRestartGroup(): the scope whose d field the runtime calls at recomposition. */
    public bk2 u() {
        ScopeUpdateScope scope = endRestartGroup();
        return scope == null ? null : scope instanceof bk2 ? (bk2) scope : new RecomposeScope(scope);
    }
    /** shouldExecute(parametersChanged, flags). */
    public boolean T(int flags, boolean parametersChanged) { return shouldExecute(parametersChanged, flags); }
    /** skipToGroupEnd(). */
    public void W() { skipToGroupEnd(); }
    /** rememberedValue(), with Composer.Empty given as xy.a (the marker the R8 dialect compares with). */
    public Object Q() { Object value = rememberedValue(); return value == ComposerDefaults.empty ? xy.a : value; }
    /** updateRememberedValue(value). */
    public void m0(Object value) { updateRememberedValue(value); }
    /** startReplaceGroup(key). */
    public void b0(int key) { startReplaceGroup(key); }
    /** Ends a node (true) or a replace group (false). */
    public void q(boolean node) { if (node) endNode(); else endReplaceGroup(); }
    /** CompositionLocal.current. */
    public Object k(CompositionLocal<?> local) { return consume(local); }
    /** MaterialTheme's typography as the R8 dialect reads it. */
    public vf3 k(v23 local) { return local.current(this); }
    /** changed(value) for a long, an object and a float; changedInstance(value). */
    public boolean f(long value) { return changed(value); }
    public boolean g(Object value) { return changed(value); }
    public boolean d(float value) { return changed(value); }
    public boolean i(Object value) { return changedInstance(value); }
    /** currentCompositionLocalMap. */
    public h82 m() { return new h82(getCurrentCompositionLocalMap()); }
    /** startReusableNode(), createNode(factory), useNode(). */
    public void f0() { startReusableNode(); }
    public void l(Function0<?> factory) { createNode(factory); }
    public void p0() { useNode(); }
}
