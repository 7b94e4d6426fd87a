package unnamed;

/** The composer as HomeScreenKt names it (see ComposerBridge). */
public class UiComposer extends Composer {
    public UiComposer(androidx.compose.runtime.Composer runtime) {
        super(runtime);
    }

    /** Composer.consume of a local HomeScreenKt holds as TypedLocal. */
    public Object consume(TypedLocal<?> local) { return consume(local.local); }

    public boolean changedBoolean(boolean value) { return changed(value); }
    public boolean changedInt(int value) { return changed(value); }
    public boolean changedLong(long value) { return changed(value); }
    /** changed(key) of a remembered value's key (MediaHeroContent). */
    public boolean changedKey(long value) { return changed(value); }
    /** currentLocals() as HomeScreenKt types it. */
    @Override public LocalMap currentLocals() { return currentLocalMap(); }

    /** Ends a node (true) or a replace group (false). */
    public void end(boolean node) {
        endGroup(node);
    }

    /** Composer.currentCompositionLocalMap. */
    public LocalMap currentLocalMap() { return new LocalMap(getCurrentCompositionLocalMap()); }
    public LocalMap localMap() { return currentLocalMap(); }

    @Override
    public RestartScope endRestartGroup() {
        androidx.compose.runtime.ScopeUpdateScope scope = runtime.endRestartGroup();
        sync();
        return scope == null ? null : new RestartScope(scope);
    }
}
