package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/** ComposeUiNode's constructor and setters (R8 names of NodeOps'). */
public final class ty {
    public static final wz b = new wz(NodeOps.nodeFactory);
    public static final lb d = new lb(NodeOps.setModifier.apply);
    public static final lb e = new lb((ComposeUiNode node, h82 locals) -> NodeOps.setLocals.apply.invoke(node, new LocalsMap(locals.map)));
    public static final lb f = new lb(NodeOps.setMeasurePolicy.apply);
    public static final lb g = new lb(NodeOps.setKeyHash.apply);
    public static final l5 h = new l5(NodeOps.applyKeyHash.apply);

    private ty() {
    }
}
