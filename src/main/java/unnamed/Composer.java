package unnamed;

import androidx.compose.runtime.CompositionLocalMap;

/** The composer as LoginScreen names it (see ComposerBridge). */
public class Composer extends dz {
    /** Whether the current group is being inserted (Composer.inserting). */
    public boolean inserting;
    /** Composer.compositeKeyHashCode. */
    public long compoundKeyHash;
    /** The same, as TvEpisodeKt names it. */
    public long compositeKeyHash;

    public Composer(androidx.compose.runtime.Composer runtime) {
        super(runtime);
    }

    @Override
    protected void sync() {
        super.sync();
        inserting = runtime.getInserting();
        compoundKeyHash = runtime.getCompositeKeyHashCode();
        compositionKey = compoundKeyHash;
        compositeKeyHash = compoundKeyHash;
    }

    /** Composer.shouldExecute(parametersChanged, flags). */
    public boolean shouldExecute(int flags, boolean parametersChanged) {
        return shouldExecute(parametersChanged, flags);
    }

    /** Ends a node (true) or a replace group (false). */
    public void endGroup(boolean node) {
        if (node) {
            endNode();
        } else {
            endReplaceGroup();
        }
    }

    /** Ends a node (true) or a replace group (false). */
    public void end(boolean node) {
        endGroup(node);
    }

    /** Composer.currentCompositionLocalMap, unwrapped. */
    public CompositionLocalMap currentCompositionLocalMap() {
        return getCurrentCompositionLocalMap();
    }

    /** Composer.currentCompositionLocalMap. */
    public LocalsMap currentLocals() {
        return new LocalsMap(getCurrentCompositionLocalMap());
    }

    /** The same as compoundKeyHash (SearchScreenKt's name). */
    public long compositionKey;

    /** startRestartGroup (SearchScreenKt's name). */
    public void startGroup(int key) {
        startRestartGroup(key);
    }

    /** rememberedValue (SearchScreenKt's name); an empty slot reads as Slots.emptySlot. */
    public Object nextSlot() {
        Object value = rememberedValue();
        return value == ComposerDefaults.empty ? Slots.emptySlot : value;
    }

    /** updateRememberedValue (SearchScreenKt's name). */
    public void updateValue(Object value) {
        updateRememberedValue(value);
    }

    /** changed(Object) (SearchScreenKt's name). */
    public boolean changedValue(Object value) {
        return changed(value);
    }

    /** currentLocals (SearchScreenKt's name). */
    public LocalMap currentLocalMap() {
        return new LocalMap(getCurrentCompositionLocalMap());
    }

    @Override
    public ScopeUpdate endRestartGroup() {
        androidx.compose.runtime.ScopeUpdateScope scope = super.endRestartGroup();
        return scope == null ? null : new ScopeUpdate(scope);
    }
}
