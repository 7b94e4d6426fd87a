package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** ContinuationImpl (the continuation of a suspend function), as the decompiled continuations extend it. */
public abstract class SuspendCallback extends ContinuationImpl {
    public SuspendCallback(Continuation<Object> completion) {
        super(completion);
    }
}
