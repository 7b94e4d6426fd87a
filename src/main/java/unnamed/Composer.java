package unnamed;

import androidx.compose.runtime.CompositionLocalMap;

/** The composer as LoginScreen's dialect names it (see ComposerBridge). */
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

    @Override
    public RecomposeScope endRestartGroup() {
        androidx.compose.runtime.ScopeUpdateScope scope = super.endRestartGroup();
        return scope == null ? null : new RecomposeScope(scope);
    }
}
