package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import kotlin.collections.CollectionsKt;

/** R8-merged helpers; each member is the library call named on it. */
public final class mv {
    private mv() {
    }

    /** toSet(). */
    public static <T> Set<T> G0(Iterable<? extends T> elements) {
        return CollectionsKt.toSet(elements);
    }

    /** collection + elements (plus always builds an ArrayList). */
    public static <T> ArrayList<T> x0(Collection<? extends T> collection, Iterable<? extends T> elements) {
        return (ArrayList<T>) CollectionsKt.plus(collection, elements);
    }

    /** joinToString(iterable) with its defaults (", "). */
    public static String q0(Iterable<?> elements) {
        return CollectionsKt.joinToString(elements, ", ", "", "", -1, "...", null);
    }
}
