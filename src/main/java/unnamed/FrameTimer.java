package unnamed;

/** Holds frame timing state and forwards frames to a {@link Listener}. */
public final class FrameTimer {
    public final IntKeyedMap clock;

    public long offset = 0;

    public long startTime = -1;

    public long lastTime = 0;

    public float[] values;
    public long interval = 0;

    public FrameTimer() {
        IntKeyedMap empty = IntKeyedMaps.empty;
        this.clock = new IntKeyedMap();
    }

    public Listener listener;

    /** Forwards the frame unless the listener already received one for this or a later time. */
    public final void dispatchIfChanged(Listener listener, long start, long end, float[] values, long time) {
        // Long.MIN_VALUE marks a listener with no frame yet; it is tested on its own because
        // subtracting MIN_VALUE overflows. Equal or earlier times are dropped.
        if (time - listener.lastFrameTime > 0 || listener.lastFrameTime == Long.MIN_VALUE) {
            listener.lastFrameTime = time;
            listener.onFrame(listener.state, listener.target, start, end, values);
        }
    }
}
