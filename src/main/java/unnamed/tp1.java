package unnamed;

import kotlin.collections.MapsKt;

/** R8-merged helpers; each member is the library call named on it. */
public final class tp1 {
    private tp1() {
    }

    /** mapCapacity(expectedSize): the capacity of a LinkedHashMap built by associate/associateBy. */
    public static int Q(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
