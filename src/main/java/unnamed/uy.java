package unnamed;

/** ComposeUiNode.Companion (uy.b). */
public final class uy {
    public static final Object b = androidx.compose.ui.node.ComposeUiNode.Companion;

    private uy() {
    }
}
