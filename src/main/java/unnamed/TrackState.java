/*
 * Node that resolves any input to itself, carrying a handler and an active flag.
 */
package unnamed;

public final class TrackState extends NodeLink implements Resolver {
    public TrackHandler handler;
    public boolean active;

    @Override
    public final Object resolve(Object input) {
        return this;
    }
}
