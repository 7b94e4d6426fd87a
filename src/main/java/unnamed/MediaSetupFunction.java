/*
 * Forwards its captured source, cache and seek flags and selector, together with the composer, to
 * MediaSetup.setup and returns Unit. The incoming changed argument is unboxed, so it must not be
 * null.
 */
package unnamed;

import kotlin.Unit;

public final class MediaSetupFunction implements SuspendFunction2 {
    public final mu0 source;
    public final boolean useCache;
    public final boolean allowSeek;
    public final SourceSelector selector;

    public MediaSetupFunction(mu0 source, boolean useCache, boolean allowSeek, SourceSelector selector, int flags) {
        this.source = source;
        this.useCache = useCache;
        this.allowSeek = allowSeek;
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        dz composer = (dz) composerArg;
        ((Integer) changed).intValue();
        // 3079 is fixed, so setup receives the same flag word on every call whatever changed
        // holds.
        int changedFlags = FlagHolder.updateChangedFlags(3079);
        MediaSetup.setup(this.source, this.useCache, this.allowSeek, this.selector, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
