package unnamed;

import kotlin.text.StringsKt;

/** R8-merged helpers; each member is the library call named on it. */
public final class p33 {
    private p33() {
    }

    /** startsWith(prefix, ignoreCase). */
    public static boolean M(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
