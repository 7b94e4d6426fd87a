package unnamed;

/*
 * The Compose bridge: how the Java screens run inside the real Compose runtime. Decided once, here.
 *
 * 1. One composer. The composer names that the Java screens use form one chain of classes over
 *    ComposerBridge: dz <- Composer <- UiComposer <- ComposerState. ComposerBridge implements
 *    androidx.compose.runtime.Composer (written in Java: Kotlin sees that interface as sealed) by
 *    handing every member to the runtime's own composer, so the object that a Java composable receives is accepted
 *    wherever a real composable takes a Composer. wrap() creates only the last class of the chain,
 *    so a cast to any of the names succeeds. Each name's alias members (shouldExecute(int,
 *    boolean), endGroup(boolean), currentLocals(), ...) and fields (inserting, compoundKeyHash)
 *    live in the class of its name and hand on to the runtime; the fields are refreshed (sync)
 *    after every group and node call.
 * 2. Into Java. A composable lambda built in Java (Ui.composableLambda) goes to the runtime as a
 *    JavaComposable (JavaComposable3 for content with a scope), which wraps the composer that the
 *    runtime passes before calling the Java body.
 * 3. Restart scopes. endRestartGroup() returns the screens' scope object (RecomposeScope), which
 *    at once gives the runtime's ScopeUpdateScope a block that calls, at recomposition, whatever
 *    Java has stored in its updateScope field.
 * 4. Out of Java. The alias classes run library composables through emit/call: a Kotlin composable
 *    lambda invoked in the given composer with $changed 0, so the $changed bits of the Java callers,
 *    made for other parameter lists, never make a real composable skip.
 */
public abstract class ComposerBridge implements androidx.compose.runtime.Composer {
    /** The runtime's own composer, which every member hands on to. */
    public final androidx.compose.runtime.Composer runtime;

    protected ComposerBridge(androidx.compose.runtime.Composer runtime) {
        this.runtime = runtime;
    }

    /** The bridge object for a runtime composer (itself when it already is one). */
    public static ComposerState wrap(androidx.compose.runtime.Composer c) {
        return c instanceof ComposerState ? (ComposerState) c : new ComposerState(c);
    }

    /** Refreshes the alias fields that Java reads (inserting, key hashes). */
    protected abstract void sync();

    @Override public androidx.compose.runtime.Applier<?> getApplier() { return runtime.getApplier(); }
    @Override public boolean getInserting() { return runtime.getInserting(); }
    @Override public boolean getSkipping() { return runtime.getSkipping(); }
    @Override public boolean getDefaultsInvalid() { return runtime.getDefaultsInvalid(); }
    @Override public androidx.compose.runtime.RecomposeScope getRecomposeScope() { return runtime.getRecomposeScope(); }
    @Override public java.lang.Object getRecomposeScopeIdentity() { return runtime.getRecomposeScopeIdentity(); }
    @Override public int getCompoundKeyHash() { return runtime.getCompoundKeyHash(); }
    @Override public long getCompositeKeyHashCode() { return runtime.getCompositeKeyHashCode(); }
    @Override public void startReplaceableGroup(int a0) { runtime.startReplaceableGroup(a0); sync(); }
    @Override public void endReplaceableGroup() { runtime.endReplaceableGroup(); sync(); }
    @Override public void startReplaceGroup(int a0) { runtime.startReplaceGroup(a0); sync(); }
    @Override public void endReplaceGroup() { runtime.endReplaceGroup(); sync(); }
    @Override public void startMovableGroup(int a0, java.lang.Object a1) { runtime.startMovableGroup(a0, a1); sync(); }
    @Override public void endMovableGroup() { runtime.endMovableGroup(); sync(); }
    @Override public void startDefaults() { runtime.startDefaults(); sync(); }
    @Override public void endDefaults() { runtime.endDefaults(); sync(); }
    @Override public androidx.compose.runtime.Composer startRestartGroup(int a0) { runtime.startRestartGroup(a0); sync(); return this; }
    @Override public androidx.compose.runtime.ScopeUpdateScope endRestartGroup() { androidx.compose.runtime.ScopeUpdateScope s = runtime.endRestartGroup(); sync(); return s; }
    @Override public void insertMovableContent(androidx.compose.runtime.MovableContent<?> a0, java.lang.Object a1) { runtime.insertMovableContent(a0, a1); }
    @Override public void insertMovableContentReferences(java.util.List<kotlin.Pair<androidx.compose.runtime.MovableContentStateReference, androidx.compose.runtime.MovableContentStateReference>> a0) { runtime.insertMovableContentReferences(a0); }
    @Override public void sourceInformation(java.lang.String a0) { runtime.sourceInformation(a0); }
    @Override public void sourceInformationMarkerStart(int a0, java.lang.String a1) { runtime.sourceInformationMarkerStart(a0, a1); }
    @Override public void sourceInformationMarkerEnd() { runtime.sourceInformationMarkerEnd(); }
    @Override public void skipToGroupEnd() { runtime.skipToGroupEnd(); sync(); }
    @Override public void deactivateToEndGroup(boolean a0) { runtime.deactivateToEndGroup(a0); }
    @Override public void skipCurrentGroup() { runtime.skipCurrentGroup(); sync(); }
    @Override public void startNode() { runtime.startNode(); sync(); }
    @Override public void startReusableNode() { runtime.startReusableNode(); sync(); }
    @Override public <T> void createNode(kotlin.jvm.functions.Function0<? extends T> a0) { runtime.createNode(a0); }
    @Override public void useNode() { runtime.useNode(); sync(); }
    @Override public void endNode() { runtime.endNode(); sync(); }
    @Override public void startReusableGroup(int a0, java.lang.Object a1) { runtime.startReusableGroup(a0, a1); sync(); }
    @Override public void endReusableGroup() { runtime.endReusableGroup(); sync(); }
    @Override public void disableReusing() { runtime.disableReusing(); }
    @Override public void enableReusing() { runtime.enableReusing(); }
    @Override public int getCurrentMarker() { return runtime.getCurrentMarker(); }
    @Override public void endToMarker(int a0) { runtime.endToMarker(a0); sync(); }
    @Override public <V, T> void apply(V a0, kotlin.jvm.functions.Function2<? super T, ? super V, kotlin.Unit> a1) { runtime.apply(a0, a1); }
    @Override public java.lang.Object joinKey(java.lang.Object a0, java.lang.Object a1) { return runtime.joinKey(a0, a1); }
    @Override public java.lang.Object rememberedValue() { return runtime.rememberedValue(); }
    @Override public void updateRememberedValue(java.lang.Object a0) { runtime.updateRememberedValue(a0); }
    @Override public boolean changed(java.lang.Object a0) { return runtime.changed(a0); }
    @Override public boolean changed(boolean a0) { return runtime.changed(a0); }
    @Override public boolean changed(char a0) { return runtime.changed(a0); }
    @Override public boolean changed(byte a0) { return runtime.changed(a0); }
    @Override public boolean changed(short a0) { return runtime.changed(a0); }
    @Override public boolean changed(int a0) { return runtime.changed(a0); }
    @Override public boolean changed(float a0) { return runtime.changed(a0); }
    @Override public boolean changed(long a0) { return runtime.changed(a0); }
    @Override public boolean changed(double a0) { return runtime.changed(a0); }
    @Override public boolean changedInstance(java.lang.Object a0) { return runtime.changedInstance(a0); }
    @Override public void recordUsed(androidx.compose.runtime.RecomposeScope a0) { runtime.recordUsed(a0); }
    @Override public boolean shouldExecute(boolean a0, int a1) { return runtime.shouldExecute(a0, a1); }
    @Override public void recordSideEffect(kotlin.jvm.functions.Function0<kotlin.Unit> a0) { runtime.recordSideEffect(a0); }
    @Override public androidx.compose.runtime.CompositionLocalMap getCurrentCompositionLocalMap() { return runtime.getCurrentCompositionLocalMap(); }
    @Override public <T> T consume(androidx.compose.runtime.CompositionLocal<T> a0) { return runtime.consume(a0); }
    @Override public void startProviders(androidx.compose.runtime.ProvidedValue<?>[] a0) { runtime.startProviders(a0); }
    @Override public void endProviders() { runtime.endProviders(); }
    @Override public void startProvider(androidx.compose.runtime.ProvidedValue<?> a0) { runtime.startProvider(a0); }
    @Override public void endProvider() { runtime.endProvider(); }
    @Override public androidx.compose.runtime.tooling.CompositionData getCompositionData() { return runtime.getCompositionData(); }
    @Override public void collectParameterInformation() { runtime.collectParameterInformation(); }
    @Override public androidx.compose.runtime.CancellationHandle scheduleFrameEndCallback(kotlin.jvm.functions.Function0<kotlin.Unit> a0) { return runtime.scheduleFrameEndCallback(a0); }
    @Override public androidx.compose.runtime.CompositionContext buildContext() { return runtime.buildContext(); }
    @Override public kotlin.coroutines.CoroutineContext getApplyCoroutineContext() { return runtime.getApplyCoroutineContext(); }
    @Override public androidx.compose.runtime.ControlledComposition getComposition() { return runtime.getComposition(); }
    @Override public void disableSourceInformation() { runtime.disableSourceInformation(); }
}
