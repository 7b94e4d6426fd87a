package unnamed;

import kotlinx.coroutines.flow.StateFlowKt;

/** Library helpers; each member is the library call named on it. */
public final class yh {
    private yh() {
    }

    /** MutableStateFlow(value). */
    public static <T> o23<T> j(T value) {
        return new o23<>(StateFlowKt.MutableStateFlow(value));
    }

    /** The player error screen's button content. */
    public static final Object c = PlayerLambdasKt.getBackLabel();

    /** AnimatedVisibility(visible, modifier, enter, exit, label, content). */
    public static void c(boolean visible, androidx.compose.ui.Modifier modifier, androidx.compose.animation.EnterTransition enter, androidx.compose.animation.ExitTransition exit,
                           String label, ay content, dz composer, int changed, int defaults) {
        FadeTransitions.visibility(visible, modifier, new EnterSpec(enter != null ? enter : FadeTransitions.fadeIn(androidx.compose.animation.core.AnimationSpecKt.spring(1f, 400f, null), 0).transition),
                new ExitSpec(exit != null ? exit : FadeTransitions.fadeOut(androidx.compose.animation.core.AnimationSpecKt.spring(1f, 400f, null), 0).transition), label, content, composer);
    }

    /** AnimatedVisibility(visible, modifier, enter, exit, label, content). */
    public static void b(boolean visible, androidx.compose.ui.Modifier m, EnterSpec enter, ExitSpec exit, String label, Object content, androidx.compose.runtime.Composer c, int changed) { FadeTransitions.visibility(visible, m, enter, exit, label, content, c); }

    /** border(width, color, shape). */
    public static su1 q(androidx.compose.ui.Modifier m, float width, long color, androidx.compose.ui.graphics.Shape shape) { return LiveUi.border(m, width, color, shape); }
}
