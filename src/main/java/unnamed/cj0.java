package unnamed;

import java.util.List;

import kotlin.collections.EmptyList;

/** Kotlin's EmptyList. */
public final class cj0 {
    /** EmptyList (emptyList()). */
    public static final List i = EmptyList.INSTANCE;

    private cj0() {
    }
}
