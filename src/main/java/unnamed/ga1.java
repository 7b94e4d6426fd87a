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

    /** Modifier.background(color, shape). */
    public static su1 h(androidx.compose.ui.Modifier m, long color, androidx.compose.ui.graphics.Shape shape) {
        return su1.wrap(Modifiers.background(m, color, shape));
    }

    /** Composer.materializeModifier(modifier). */
    public static su1 D(androidx.compose.runtime.Composer c, androidx.compose.ui.Modifier m) {
        return su1.wrap(Modifiers.materialize(c, m));
    }

    /** Modifier.focusGroup(). */
    public static su1 q(androidx.compose.ui.Modifier m) {
        return su1.wrap(androidx.compose.foundation.FocusableKt.focusGroup(m));
    }
}
