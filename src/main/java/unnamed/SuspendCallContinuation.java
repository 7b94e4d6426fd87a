/*
 * Keeps the saved locals and the resume result for a suspended run call.
 */
package unnamed;

/**
 * Continuation of {@link TaskGroup#run}.
 */
public final class SuspendCallContinuation extends SuspendCallback {
  public final TaskGroup owner;
  public Object result;
  public int label;
  public ScopeHandle scope;
  public OnSwitchedCallback request;
  public float amount;

  public SuspendCallContinuation(TaskGroup owner, SuspendCallback completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Sets the sign bit of label, the Kotlin coroutine marker for a resumed call. It then
    // re-enters run with null arguments and this continuation.
    label |= 0x80000000;
    return owner.run(null, null, this);
  }
}
