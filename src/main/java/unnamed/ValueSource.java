package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

// A property that can be read for a receiver and also be called as a one-argument function.
public interface ValueSource extends KProperty, Function1 {
  void invalidate();

  /**
   * Returns the property's value for the given receiver.
   */
  Object get(Object receiver);
}
