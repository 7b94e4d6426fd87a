package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** ContinuationImpl (the continuation of a suspend function), as the app's continuations extend it. */
public abstract class SuspendCallback extends ContinuationImpl {
    public SuspendCallback(Continuation<Object> completion) {
        super(completion);
    }
}

/** Continuation, under its short name; of(c) hands a continuation of any other type on as one. */
interface d20 extends Continuation<Object> {
    static d20 of(Continuation<Object> c) {
        if (c == null || c instanceof d20) {
            return (d20) c;
        }
        return new d20() {
            @Override public kotlin.coroutines.CoroutineContext getContext() { return c.getContext(); }
            @Override public void resumeWith(Object result) { c.resumeWith(result); }
        };
    }
}

/** SuspendLambda, under its short name: create(value, completion) typed with d20. */
abstract class o53 extends kotlin.coroutines.jvm.internal.SuspendLambda implements d20 {
    o53(int arity, d20 completion) {
        super(arity, completion);
    }

    /** As in SuspendLambda, each create that a lambda does not override is unsupported. */
    public d20 create(Object value, d20 completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    public d20 create(d20 completion) {
        throw new UnsupportedOperationException("create(Continuation) has not been overridden");
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Continuation<kotlin.Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<kotlin.Unit>) (Continuation<?>) create(value, d20.of((Continuation<Object>) completion));
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Continuation<kotlin.Unit> create(Continuation<?> completion) {
        return (Continuation<kotlin.Unit>) (Continuation<?>) create(d20.of((Continuation<Object>) completion));
    }
}
