/*
 * Holds a reader's callbacks, time adjuster and 64-byte bit buffer, along with its mutable
 * position and its stopped, finished and sample-ready flags.
 */
package unnamed;

public final class SampleReaderState {

    public final StreamCallbacks callbacks;
    public final TimeAdjuster clock;
    public final BitBuffer buffer;
    public long position;
    public boolean stopped;
    public boolean finished;
    public boolean sampleReady;

    public SampleReaderState(StreamCallbacks callbacks, TimeAdjuster clock) {
        this.callbacks = callbacks;
        this.clock = clock;
        this.buffer = new BitBuffer(64, new byte[64]);
    }
}
