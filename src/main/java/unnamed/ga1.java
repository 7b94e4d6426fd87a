/*
 * Static wrappers that forward Compose modifier, image and colour calls to the Modifiers, LiveUi,
 * LiveAliasesKt and PlayerLambdasKt helpers, converting the results to the UiModifier or su1
 * types. The two g overloads differ: one takes a Brush directly, the other takes any object and
 * unwraps a pk1 to its brush first. The class has no state, so calls can come in any order.
 */
package unnamed;

/** Library helpers; each member is the library call named on it. */
public final class ga1 {
    /**
     * Private, so the class is never instantiated and is used only through its static members.
     */
    private ga1() {
    }

    /** Modifier.background(brush). */
    public static UiModifier g(androidx.compose.ui.Modifier m, androidx.compose.ui.graphics.Brush brush) {
        // The result comes straight from Modifiers.backgroundBrush with no su1 wrapping, unlike
        // the Object overload below.
        return Modifiers.backgroundBrush(m, brush);
    }

    /** materializeModifier. */
    public static UiModifier D(androidx.compose.runtime.Composer c, androidx.compose.ui.Modifier m) { return Modifiers.materialize(c, m); }

    /** Image(painter, description, modifier, alignment, contentScale, alpha). */
    public static void a(androidx.compose.ui.graphics.painter.Painter p, String d, androidx.compose.ui.Modifier m, androidx.compose.ui.Alignment a,
            androidx.compose.ui.layout.ContentScale s, float alpha, androidx.compose.runtime.Composer c, int changed, int defaults) { Modifiers.image(p, d, m, a, s, alpha, c, changed, defaults); }

    /** background(brush). */
    public static su1 g(androidx.compose.ui.Modifier m, Object brush) { return LiveAliasesKt.mod(Modifiers.backgroundBrush(m, brush instanceof pk1 ? ((pk1) brush).brush : (androidx.compose.ui.graphics.Brush) brush)); }

    /** background(color, shape). */
    public static UiModifier h(androidx.compose.ui.Modifier m, long color, androidx.compose.ui.graphics.Shape shape) { return UiModifier.of(LiveUi.background(m, color, shape)); }

    /** background(color). */
    public static su1 i(long color, androidx.compose.ui.Modifier m) { return LiveUi.background(m, color, sc1.q); }

    /** focusGroup(). */
    public static su1 q(androidx.compose.ui.Modifier m) { return LiveUi.focusGroup(m); }

    /** focusable(). */
    public static su1 s(androidx.compose.ui.Modifier m) { return LiveAliasesKt.mod(Modifiers.focusable(m, true, null)); }

    /** Color.Black. */
    public static long w() { return tv.b; }

    /** Color.White. */
    public static long y() { return tv.d; }
    /** focusable(enabled, interactionSource). */
    public static su1 r(androidx.compose.ui.Modifier m, boolean enabled, Object interactionSource) { return su1.wrap(PlayerLambdasKt.focusable(m, enabled)); }
}
