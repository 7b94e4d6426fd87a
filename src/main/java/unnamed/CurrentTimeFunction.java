/*
 * Shared callable with no arguments whose invoke returns System.currentTimeMillis() boxed as a
 * Long; INSTANCE is built with arity 0 and the method's name and JVM descriptor, which go to the
 * FunctionRef base.
 */
package unnamed;

// Function reference to System.currentTimeMillis().
public final class CurrentTimeFunction extends FunctionRef implements OnSwitchedCallback {
  public static final CurrentTimeFunction INSTANCE = new CurrentTimeFunction(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

  public CurrentTimeFunction(int arity, Class owner, String name, String descriptor, int flags) {
    super(arity, owner, name, descriptor, flags);
  }

  @Override
  public final Object invoke() {
    return System.currentTimeMillis();
  }
}
