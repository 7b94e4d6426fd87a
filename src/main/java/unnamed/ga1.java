package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** R8-merged helpers; each member is the library call named on it. */
public final class ga1 {
    private ga1() {
    }

    /** Intrinsics.areEqual (Kotlin's ==). */
    public static boolean f(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
