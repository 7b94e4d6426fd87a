/*
 * Pairs an h30 context with a Throwable and passes each of the four h30 methods (p, r, u, z)
 * through to the wrapped context unchanged. The error is only stored; none of these methods reads
 * it.
 */
package unnamed;

public final class ContextWithError implements h30 {
    public final h30 context;
    public final Throwable error;

    public ContextWithError(h30 context, Throwable error) {
        this.context = context;
        this.error = error;
    }

    @Override
    public final h30 p(h30 context) {
        return this.context.p(context);
    }

    @Override
    public final f30 r(g30 key) {
        return this.context.r(key);
    }

    @Override
    public final Object u(av0 operation, Object initial) {
        return this.context.u(operation, initial);
    }

    @Override
    public final h30 z(g30 key) {
        return this.context.z(key);
    }
}
