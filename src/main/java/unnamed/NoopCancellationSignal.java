package unnamed;

/** A cancellation signal associated with a noop operation. */
public final class NoopCancellationSignal implements CancellableOperation {

    /**
     * Both methods are empty, so a single shared instance serves every caller.
     */
    public static final NoopCancellationSignal INSTANCE = new NoopCancellationSignal();

    @Override
    public final void start() {
        // Do nothing.
    }

    @Override
    public final void cancel() {
        // Do nothing.
    }
}
