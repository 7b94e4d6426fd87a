/*
 * Exposes ComposeUiNode's constructor and setters as shared wrapper instances, and routes
 * Updater-style calls to NodeUpdater and ViewModels. Every static field is built from
 * ComposeUiNode.Companion when the class loads. Several fields are aliases of one instance, so
 * callers using either name share it.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;

/** ComposeUiNode's constructor and setters, as Layout's node block uses them. */
public final class NodeOps {
    /**
     * Every wrapper below is built from this; setLocals also reads it each time it runs.
     */
    private static final ComposeUiNode.Companion NODE = ComposeUiNode.Companion;
    public static final NodeFactory nodeFactory = new NodeFactory(NODE.getConstructor());
    public static final NodeSetter setMeasurePolicy = new NodeSetter(NODE.getSetMeasurePolicy());
    public static final NodeSetter setKeyHash = new NodeSetter(NODE.getSetCompositeKeyHash());
    public static final NodeSetter setModifier = new NodeSetter(NODE.getSetModifier());
    /**
     * Unwraps LocalsMap to its map before delegating, so callers can pass the wrapper where the
     * library setter expects the plain map.
     */
    public static final NodeSetter setLocals = new NodeSetter((ComposeUiNode node, LocalsMap locals) -> {
        NODE.getSetResolvedCompositionLocals().invoke(node, locals.map);
        return Unit.INSTANCE;
    });
    /**
     * The same library setter as setLocals but without unwrapping, so the value passed must
     * already be the plain map.
     */
    public static final NodeSetter setResolvedLocals = new NodeSetter(NODE.getSetResolvedCompositionLocals());
    public static final NodeAction applyKeyHash = new NodeAction(NODE.getApplyOnDeactivatedNodeAssertion());
    /** The same, as MultiStateLambda names them. */
    public static final NodeOperation factory = new NodeOperation(NODE.getConstructor());
    /**
     * These are the same instances as setKeyHash and applyKeyHash, not copies.
     */
    public static final NodeSetter setCompositeKeyHash = setKeyHash;
    public static final NodeAction attachHook = applyKeyHash;

    /** Updater.set(value, setter). */
    public static void setNode(androidx.compose.runtime.Composer c, NodeSetter setter, Object value) {
        NodeUpdater.set(c, setter, value);
    }

    /** Updater.set(keyHash, setCompositeKeyHash). */
    public static void setKeyHash(androidx.compose.runtime.Composer c, int keyHash, NodeSetter setter) {
        NodeUpdater.setKey(c, keyHash, setter);
    }

    /** Updater.reconcile(action). */
    public static void applyReuse(androidx.compose.runtime.Composer c, ReuseSetter action) {
        NodeUpdater.run(c, action.action);
    }

    /** viewModel(kclass, owner, key, extras). */
    public static ViewModelBase getViewModel(kotlin.reflect.KClass kclass, StoreOwner owner, String key, ModelExtras extras,
            androidx.compose.runtime.Composer c) {
        return ViewModels.get(kclass, owner, key, extras, c);
    }

    /**
     * Has no instances; every member is static.
     */
    private NodeOps() {
    }
}
