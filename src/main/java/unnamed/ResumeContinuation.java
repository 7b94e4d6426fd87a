/*
 * Holds the suspended state of ClientHolder.fetch. On resume it stores the result, sets the sign
 * bit of stateBits and calls fetch again with itself as the continuation.
 */
package unnamed;

public final class ResumeContinuation extends e20 {
    public Object result;
    public int stateBits;
    public boolean started;
    public ExecutionGuard collector;
    public final ClientHolder parent;

    public ResumeContinuation(ClientHolder parent, e20 continuation) {
        super(continuation);
        this.parent = parent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.parent.fetch(null, this);
    }
}
