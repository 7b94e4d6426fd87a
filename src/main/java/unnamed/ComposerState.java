package unnamed;

/** The composer as MultiStateLambda names it; the last of the chain, the one wrap() makes. */
public class ComposerState extends UiComposer {
    public ComposerState(androidx.compose.runtime.Composer runtime) {
        super(runtime);
    }
}
