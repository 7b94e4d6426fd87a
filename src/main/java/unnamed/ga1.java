package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** R8-merged helpers; each member is the library call named on it. */
public final class ga1 {
    private ga1() {
    }

    /** Modifier.background(brush). */
    public static UiModifier g(androidx.compose.ui.Modifier m, androidx.compose.ui.graphics.Brush brush) {
        return Modifiers.backgroundBrush(m, brush);
    }

    /** Composer.materialize(modifier). */
    public static UiModifier D(androidx.compose.runtime.Composer c, androidx.compose.ui.Modifier m) {
        return Modifiers.materialize(c, m);
    }

    /** Intrinsics.areEqual (Kotlin's ==). */
    public static boolean f(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
