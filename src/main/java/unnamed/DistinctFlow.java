/*
 * Wraps an upstream flow and, on each collect, routes its values through a DistinctCollector that
 * shares a fresh DataHolder, set to the UNINITIALIZED marker, with the downstream collector. A new
 * holder per collect keeps separate collections apart. The suspended marker is passed up unchanged
 * when upstream suspends; otherwise collection ends with Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class DistinctFlow implements Flow {
    public final Flow upstream;

    public DistinctFlow(Flow dataFlow) {
        this.upstream = dataFlow;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        DataHolder holder = new DataHolder();
        holder.value = Coroutines.UNINITIALIZED;
        DistinctCollector result = new DistinctCollector(this, holder, collector);
        Object outcome = this.upstream.collect(result, continuation);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (outcome == coroutineSingletons) {
            return outcome;
        }
        return Unit.INSTANCE;
    }
}
