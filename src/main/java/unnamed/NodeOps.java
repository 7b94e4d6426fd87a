package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;

/** ComposeUiNode's constructor and setters, as Layout's node block uses them. */
public final class NodeOps {
    private static final ComposeUiNode.Companion NODE = ComposeUiNode.Companion;
    public static final NodeFactory nodeFactory = new NodeFactory(NODE.getConstructor());
    public static final NodeSetter setMeasurePolicy = new NodeSetter(NODE.getSetMeasurePolicy());
    public static final NodeSetter setKeyHash = new NodeSetter(NODE.getSetCompositeKeyHash());
    public static final NodeSetter setModifier = new NodeSetter(NODE.getSetModifier());
    public static final NodeSetter setLocals = new NodeSetter((ComposeUiNode node, LocalsMap locals) -> {
        NODE.getSetResolvedCompositionLocals().invoke(node, locals.map);
        return Unit.INSTANCE;
    });
    public static final NodeSetter setResolvedLocals = new NodeSetter(NODE.getSetResolvedCompositionLocals());
    public static final NodeAction applyKeyHash = new NodeAction(NODE.getApplyOnDeactivatedNodeAssertion());

    private NodeOps() {
    }
}
