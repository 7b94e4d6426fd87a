/*
 * Serves as the `InvocationHandler` behind a protocol-negotiation proxy by dispatching on method
 * name, return type and argument count. Support checks always answer true, and an unsupported call
 * sets a flag. A protocols query returns the known list. A select call picks the first peer
 * protocol found in the known list, falling back to the first known one. A selected notification
 * records the chosen protocol. Any other call is invoked reflectively on this handler object.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Invocation handler for a protocol-negotiation proxy: answers support checks, lists the
 * known protocols and records the protocol that was selected.
 */
public final class ProtocolSelectionHandler implements InvocationHandler {

    public final ArrayList protocols;

    public String selectedProtocol;

    public boolean unsupported;

    public ProtocolSelectionHandler(ArrayList protocols) {
        this.protocols = protocols;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args)
            throws IllegalAccessException, InvocationTargetException {
        // Reflection passes null for a call with no arguments, so it is normalised to an empty
        // array before the length checks below.
        if (args == null) {
            args = new Object[0];
        }
        String name = method.getName();
        Class returnType = method.getReturnType();
        // Name and return type must both match, so a method named supports with another return
        // type falls through.
        if (Intrinsics.areEqual(name, "supports") && Intrinsics.areEqual(Boolean.TYPE, returnType)) {
            return Boolean.TRUE;
        }
        if (Intrinsics.areEqual(name, "unsupported") && Intrinsics.areEqual(Void.TYPE, returnType)) {
            this.unsupported = true;
            return null;
        }
        if (Intrinsics.areEqual(name, "protocols") && args.length == 0) {
            return this.protocols;
        }
        if ((Intrinsics.areEqual(name, "selectProtocol") || Intrinsics.areEqual(name, "select"))
                && String.class.equals(returnType)
                && args.length == 1) {
            Object arg = args[0];
            if (arg instanceof List) {
                List list = (List) arg;
                int size = list.size();
                // Pick the first peer protocol that is also known here.
                if (size > 0) {
                    int i = 0;
                    while (true) {
                        Object item = list.get(i);
                        String protocol = (String) item;
                        if (this.protocols.contains(protocol)) {
                            this.selectedProtocol = protocol;
                            return protocol;
                        }
                        if (i == size - 1) {
                            break;
                        }
                        i++;
                    }
                }
                // When no peer protocol is known, or the peer list is empty, the first known
                // protocol is chosen. This throws if `protocols` is empty.
                String first = (String) this.protocols.get(0);
                this.selectedProtocol = first;
                return first;
            }
        }
        if ((!Intrinsics.areEqual(name, "protocolSelected") && !Intrinsics.areEqual(name, "selected"))
                || args.length != 1) {
            // Calls that are not a one-argument protocolSelected or selected are invoked on this
            // handler object itself, with a copy of the arguments. A select call whose argument is
            // not a `List` also ends up here.
            return method.invoke(this, Arrays.copyOf(args, args.length));
        }
        // Records the protocol the peer reported as selected, with no check against the known
        // list.
        this.selectedProtocol = (String) args[0];
        return null;
    }
}
