package unnamed;

import java.util.Set;

import kotlin.collections.SetsKt;

/** R8-merged helpers; each member is the library call named on it. */
public final class qw2 {
    private qw2() {
    }

    /** setOf(elements). */
    @SafeVarargs
    public static <T> Set<T> Q(T... elements) {
        return SetsKt.setOf(elements);
    }
}
