package unnamed;

import kotlin.text.StringsKt;

/** R8-merged helpers; each member is the library call named on it. */
public final class i33 {
    private i33() {
    }

    /** isBlank(). */
    public static boolean X(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** contains(other, ignoreCase). */
    public static boolean P(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** trim(). */
    public static CharSequence l0(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** trimEnd(chars). */
    public static String m0(String text, char... chars) {
        return StringsKt.trimEnd(text, chars);
    }

    /** take(n). */
    public static String j0(String text, int n) {
        return StringsKt.take(text, n);
    }

    /** substringBefore(delimiter). */
    public static String g0(String text, char delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }
}
