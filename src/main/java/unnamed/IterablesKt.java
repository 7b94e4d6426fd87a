/*
 * Turns a Kotlin Sequence into a List in a single pass, choosing the list type by the number of
 * elements.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.sequences.Sequence;

public abstract class IterablesKt extends IterablesBase {
    public static List toList(Sequence sequence) {
        // Empty gives the shared EmptyList, one element an immutable singleton list, and two or
        // more a new ArrayList; only that last case is modifiable.
        Iterator iterator = sequence.iterator();
        if (!iterator.hasNext()) {
            return EmptyList.INSTANCE;
        }
        Object first = iterator.next();
        if (!iterator.hasNext()) {
            return CollectionsKt.listOf(first);
        }
        ArrayList list = new ArrayList<>();
        list.add(first);
        while (iterator.hasNext()) {
            list.add(iterator.next());
        }
        return list;
    }
}
