package unnamed;

/** R8-merged helpers; each member is the library call named on it. */
public final class ca3 {
    private ca3() {
    }

    /** material3 Text (see Texts.text). */
    public static void b(String text, androidx.compose.ui.Modifier modifier, long color, long fontSize, pt0 weight, long letterSpacing,
            Object align, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            ua3 style, androidx.compose.runtime.Composer c, int changed, int changed1, int defaults) {
        Texts.text(text, modifier, color, fontSize, weight == null ? null : weight.weight, letterSpacing, (TextAlignment) align, lineHeight,
                overflow, softWrap, maxLines, minLines, style == null ? null : style.style, c, changed, changed1, defaults);
    }
}
