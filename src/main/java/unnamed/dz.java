package unnamed;

/** First name of the composer chain (see ComposerBridge). */
public class dz extends ComposerBridge {
    public dz(androidx.compose.runtime.Composer runtime) {
        super(runtime);
        sync();
    }

    @Override
    protected void sync() {
    }
}
