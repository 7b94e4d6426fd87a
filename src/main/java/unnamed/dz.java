package unnamed;

/** First name of the composer chain (see ComposerBridge); its members are the short names its screens call. */
public class dz extends ComposerBridge {
    /** inserting. */
    public boolean S;
    /** applyCoroutineContext: where a LaunchedEffect's coroutine runs. */
    public final h30 R;
    /** compositeKeyHashCode. */
    public long T;
    /** The slot writer and reader as an early return reads them: their parent group (getCurrentMarker). */
    public final bz2 I = new bz2(this);
    public final xy2 G = new xy2(this);
    /** Markers of the open restart groups, for an early return's unwind (see bz2). */
    final java.util.ArrayDeque<Integer> markers = new java.util.ArrayDeque<>();
    /** The next q() is spent: an early return's unwind has closed its groups already. */
    boolean unwound;

    public dz(androidx.compose.runtime.Composer runtime) {
        super(runtime);
        R = new CoroutineContextView(runtime.getApplyCoroutineContext());
        sync();
    }

    @Override
    protected void sync() {
        S = runtime.getInserting();
        T = runtime.getCompositeKeyHashCode();
        if (I != null) {
            int marker = runtime.getCurrentMarker();
            if (S) I.v = -marker; else G.i = marker;
        }
    }

    public dz d0(int key) { startRestartGroup(key); markers.push(runtime.getCurrentMarker()); return this; }
    public bk2 u() { if (!markers.isEmpty()) markers.pop(); androidx.compose.runtime.ScopeUpdateScope s = runtime.endRestartGroup(); sync(); return s == null ? null : new bk2(s); }
    public boolean T(int flags, boolean parametersChanged) { return shouldExecute(parametersChanged, flags); }
    /** rememberedValue(); an empty slot reads as the screens' marker xy.a. */
    public Object Q() { Object v = rememberedValue(); return v == androidx.compose.runtime.Composer.Companion.getEmpty() ? xy.a : v; }
    public void m0(Object value) { updateRememberedValue(value); }
    public void W() { skipToGroupEnd(); }
    public void b0(int key) { startReplaceGroup(key); }
    public void c0(int key) { startReplaceableGroup(key); }
    public boolean e(int value) { return changed(value); }
    public boolean f(long value) { return changed(value); }
    public boolean g(Object value) { return changed(value); }
    public boolean h(boolean value) { return changed(value); }
    public boolean i(Object value) { return changedInstance(value); }
    public <V> V k(androidx.compose.runtime.CompositionLocal<V> local) { return consume(local); }
    /** MaterialTheme's typography as the short-named screens read it. */
    public vf3 k(v23 local) { return local.current(this); }
    /** MaterialTheme's colour scheme as the short-named screens read it. */
    public zv k(ColorSchemeLocal local) { return new zv(local.current(this)); }
    public boolean d(float value) { return changed(value); }
    public boolean c(double value) { return changed(value); }
    public void Y() { startDefaults(); }
    public boolean C() { return getDefaultsInvalid(); }
    public void r() { endDefaults(); }
    public void l(kotlin.jvm.functions.Function0<?> factory) { createNode(factory); }
    public h82 m() { return new h82(getCurrentCompositionLocalMap()); }
    public h82 A() { return m(); }
    public boolean E() { return getInserting(); }
    public void f0() { startReusableNode(); }
    public void p0() { useNode(); }
    /** Ends a node (true) or a replace group (false). */
    public void q(boolean node) { if (unwound) { unwound = false; } else if (node) endNode(); else endReplaceGroup(); }
    public void s() { endNode(); }
    public void t() { endReplaceGroup(); }

    /** An early return's unwind: closes every group opened since the current restart group began. */
    public boolean unwind() {
        if (!markers.isEmpty()) runtime.endToMarker(markers.peek());
        sync();
        unwound = true;
        return false;
    }
}
