package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/** ComposeUiNode's constructor and setters, by their R8 letters (see NodeOps). */
public final class ty {
    public static final wz b = new wz(NodeOps.nodeFactory);
    public static final NodeSetter d = NodeOps.setModifier;
    public static final NodeSetter e = NodeOps.setLocals;
    public static final NodeSetter f = NodeOps.setMeasurePolicy;
    public static final NodeSetter g = NodeOps.setKeyHash;
    public static final NodeAction h = NodeOps.applyKeyHash;

    private ty() {
    }
}
