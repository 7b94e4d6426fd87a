/*
 * Ranks track candidates through a comparison chain: isPreferred, taken from the renderer support
 * value, is compared first, and isDefault breaks ties. isDefault is bit 0 of selectionFlags, so
 * flags 5 give true and flags 4 give false.
 */
package unnamed;

public final class StreamCandidate implements Comparable {
    public final boolean isDefault;
    public final boolean isPreferred;

    public StreamCandidate(TrackFormat format, int support) {
        this.isDefault = (format.selectionFlags & 1) != 0;
        this.isPreferred = RendererSupport.isSupported(support, false);
    }

    @Override
    public final int compareTo(Object other) {
        StreamCandidate candidate = (StreamCandidate) other;
        return CompareChain.START.compareFlags(this.isPreferred, candidate.isPreferred).compareFlags(this.isDefault, candidate.isDefault).result();
    }
}
