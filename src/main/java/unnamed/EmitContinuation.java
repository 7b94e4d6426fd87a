/*
 * Holds the suspended state of a flow emit call: invokeSuspend records the resume value and
 * re-enters emit on the held flow, passing this object as continuation and null as the value.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowCollector;

public final class EmitContinuation extends e20 {
    public FlowCollector collector;
    public int label;
    public Object result;
    public final FlowCollector flow;
    public Object pending;

    public EmitContinuation(FlowCollector flow, d20 completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Mark the continuation as resumed before re-entering emit.
        label |= Integer.MIN_VALUE;

        return flow.emit(null, this);
    }
}
