/*
 * Holds a two-argument node setter retyped to take (Object, Object); a mismatched node or value
 * type fails only when it runs.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** A ComposeUiNode setter (ComposeUiNode.SetModifier, ...). */
public class NodeSetter {
    public final Function2<Object, Object, Unit> apply;

    @SuppressWarnings("unchecked")
    public NodeSetter(Function2<?, ?, Unit> apply) {
        this.apply = (Function2<Object, Object, Unit>) apply;
    }
}
