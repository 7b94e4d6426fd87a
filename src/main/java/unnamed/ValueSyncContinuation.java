/*
 * Suspending task that recomputes a value from the owner and a captured new value, then writes the
 * result into two observable holders. invoke makes a fresh copy bound to the given continuation
 * and runs its body at once.
 */
package unnamed;

import kotlin.Unit;

public final class ValueSyncContinuation extends o53 implements Clock {

    public final ValueSyncOwner owner;
    public final Object newValue;

    public ValueSyncContinuation(ValueSyncOwner owner, Object newValue, d20 continuation) {
        super(1, continuation);
        this.owner = owner;
        this.newValue = newValue;
    }

    @Override
    public final d20 create(d20 continuation) {
        return new ValueSyncContinuation(owner, newValue, continuation);
    }

    @Override // unnamed.Clock
    public final Object invoke(Object obj) {
        return ((ValueSyncContinuation) create((d20) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        e91.B(obj);
        // prepare runs before compute. The one computed value is written to both holder.value and
        // view, so the two stay in step.
        ValueSyncOwner.prepare(this.owner);
        Object computed = ValueSyncOwner.compute(this.owner, this.newValue);
        this.owner.holder.value.setValue(computed);
        this.owner.view.setValue(computed);
        return Unit.INSTANCE;
    }
}
