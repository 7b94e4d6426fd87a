package unnamed;

/** The composer as HomeScreenKt's dialect names it (see ComposerBridge). */
public class UiComposer extends Composer {
    public UiComposer(androidx.compose.runtime.Composer runtime) {
        super(runtime);
    }
}
