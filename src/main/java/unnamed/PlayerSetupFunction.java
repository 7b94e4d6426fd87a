/*
 * Forwards sixteen captured setup values, the composer and a derived flag word to
 * PlayerSetup.setup, then returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class PlayerSetupFunction implements SuspendFunction2 {
    public final String mediaUrl;
    public final mu0 dataSource;
    public final SourceSelector sourceSelector;
    public final boolean autoPlay;
    public final boolean preload;
    public final ua3 renderer;
    public final cd1 loadControl;
    public final bd1 bandwidthMeter;
    public final boolean useCache;
    public final int bufferSize;
    public final int maxRetries;
    public final cl3 timeline;
    public final mu0 listener;
    public final EventSink eventSink;
    public final FrameProcessor frameProcessor;
    public final PlayerCallback callback;
    /**
     * Bit 0 is forced on before reaching setup: a captured 6 becomes 7 before updateChangedFlags.
     */
    public final int flags;

    /**
     * Parameter order matches the setup call. Several fields share types, such as the two mu0
     * values and the booleans and ints, so swapped arguments still compile; keep both orders in
     * step.
     */
    public PlayerSetupFunction(String mediaUrl, mu0 dataSource, SourceSelector sourceSelector, boolean autoPlay, boolean preload, ua3 renderer, cd1 loadControl, bd1 bandwidthMeter, boolean useCache, int bufferSize, int maxRetries, cl3 timeline, mu0 listener, EventSink eventSink, FrameProcessor frameProcessor, PlayerCallback callback, int flags) {
        this.mediaUrl = mediaUrl;
        this.dataSource = dataSource;
        this.sourceSelector = sourceSelector;
        this.autoPlay = autoPlay;
        this.preload = preload;
        this.renderer = renderer;
        this.loadControl = loadControl;
        this.bandwidthMeter = bandwidthMeter;
        this.useCache = useCache;
        this.bufferSize = bufferSize;
        this.maxRetries = maxRetries;
        this.timeline = timeline;
        this.listener = listener;
        this.eventSink = eventSink;
        this.frameProcessor = frameProcessor;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        // A null changed argument throws NullPointerException when it is unboxed on the next line.
        dz composer = (dz) composerArg;
        ((Integer) changed).intValue();
        // The flags passed to setup are the captured ones with the force bit set, never the incoming
        // changed value.
        int changedFlags = FlagHolder.updateChangedFlags(this.flags | 1);
        PlayerSetup.setup(this.mediaUrl, this.dataSource, this.sourceSelector, this.autoPlay, this.preload, this.renderer, this.loadControl, this.bandwidthMeter, this.useCache, this.bufferSize, this.maxRetries, this.timeline, this.listener, this.eventSink, this.frameProcessor, this.callback, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
