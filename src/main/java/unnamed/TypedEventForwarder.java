/*
 * Forwards each message through mm3.send on channel, with the type id converted and the payload's
 * data.
 */
package unnamed;

public class TypedEventForwarder extends ForwarderBase {
    public TypedEventForwarder() {
    }

    public TypedEventForwarder(ForwarderHost host) {
        super(host);
    }

    @Override
    public void onMessage(int typeId, EventPayload payload) {
        mm3.send(channel, EventTypes.toEventType(typeId), payload.getData());
    }
}
