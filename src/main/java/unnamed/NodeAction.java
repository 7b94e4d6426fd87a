/*
 * Holds a one-argument node callback retyped to take Object; a wrong argument type fails only when
 * it runs.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A ComposeUiNode action (ComposeUiNode.ApplyOnDeactivatedNodeAssertion). */
public class NodeAction {
    public final Function1<Object, Unit> apply;

    @SuppressWarnings("unchecked")
    public NodeAction(Function1<?, Unit> apply) {
        this.apply = (Function1<Object, Unit>) apply;
    }
}
