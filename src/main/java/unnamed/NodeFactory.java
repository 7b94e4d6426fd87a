/*
 * Adapts any no-argument supplier into a Function0<Object> whose invoke returns whatever the
 * wrapped supplier returns.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** ComposeUiNode.Constructor. */
public class NodeFactory implements Function0<Object> {
    private final Function0<?> create;

    public NodeFactory(Function0<?> create) {
        this.create = create;
    }

    @Override
    public Object invoke() {
        return create.invoke();
    }
}
