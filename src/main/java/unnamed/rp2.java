package unnamed;

/** Library helpers; each member is the library call named on it. */
public final class rp2 {
    private rp2() {
    }

    /** rowMeasurePolicy(arrangement, alignment). */
    public static sp2 a(androidx.compose.foundation.layout.Arrangement.Horizontal arrangement, androidx.compose.ui.Alignment.Vertical alignment,
            androidx.compose.runtime.Composer c, int changed) {
        return new sp2(androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(arrangement, alignment, c, 0));
    }
}
