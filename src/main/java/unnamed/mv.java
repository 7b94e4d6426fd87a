package unnamed;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.CollectionsKt;

/** Library helpers; each member is the library call named on it. */
public final class mv {
    private mv() {
    }

    /** collection + elements (plus always builds an ArrayList). */
    public static <T> ArrayList<T> x0(Collection<? extends T> collection, Iterable<? extends T> elements) {
        return (ArrayList<T>) CollectionsKt.plus(collection, elements);
    }

    /** joinToString(separator, prefix, postfix, transform); bits 2, 3 of defaults give prefix and postfix their defaults (""). */
    public static <T> String u0(Iterable<? extends T> elements, CharSequence separator, CharSequence prefix, CharSequence postfix, mu0 transform, int defaults) {
        return CollectionsKt.joinToString(elements, separator, (defaults & 2) != 0 ? "" : prefix, (defaults & 4) != 0 ? "" : postfix, -1, "...", (kotlin.jvm.functions.Function1) transform);
    }
}
