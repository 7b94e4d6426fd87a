/*
 * Singleton holding an AnimationSpec from xj.M and a vn instance, both built once when the class
 * loads.
 */
package unnamed;

public final class UiDefaults {
    public static final UiDefaults INSTANCE = new UiDefaults();
    public static final androidx.compose.animation.core.AnimationSpec defaultSpec = xj.M(0.0F, 0.0F, null, 7);
    public static final vn defaultShape = new vn();
}
