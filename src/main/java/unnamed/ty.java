/*
 * Exposes ComposeUiNode.Companion's constructor and setters, wrapped in wz, lb and l5, for the
 * node calls the screens make. The getter names do not match the field names, so check each
 * pairing before changing one.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;

/** ComposeUiNode's constructor and setters; the fields and the methods name them differently. */
public final class ty {
    private static final ComposeUiNode.Companion NODE = ComposeUiNode.Companion;
    public static final wz b = new wz(NODE.getConstructor());
    public static final lb d = new lb(NODE.getSetModifier());
    /**
     * Adapts the setter to take an h82 and passes its map to the runtime.
     */
    public static final lb e = new lb((ComposeUiNode node, h82 locals) -> {
        NODE.getSetResolvedCompositionLocals().invoke(node, locals.map);
        return Unit.INSTANCE;
    });
    public static final lb f = new lb(NODE.getSetMeasurePolicy());
    public static final lb g = new lb(NODE.getSetCompositeKeyHash());
    public static final l5 h = new l5(NODE.getApplyOnDeactivatedNodeAssertion());

    private ty() {
    }

    public static l5 a() { return h; }
    public static wz b() { return b; }
    /**
     * c returns the composite-key-hash setter held in g, not the field named c.
     */
    public static lb c() { return g; }
    /**
     * d returns the measure-policy setter held in f.
     */
    public static lb d() { return f; }
    /**
     * e returns the modifier setter held in d.
     */
    public static lb e() { return d; }
    /**
     * f returns the composition-locals setter held in e.
     */
    public static lb f() { return e; }
}
