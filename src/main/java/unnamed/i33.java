package unnamed;

import kotlin.text.StringsKt;

/** Library helpers; each member is the library call named on it. */
public final class i33 {
    private i33() {
    }

    /** substringBefore(delimiter). */
    public static String g0(String text, char delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }
}
