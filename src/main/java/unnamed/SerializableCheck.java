/*
 * On first load, the static block tests whether an IndexedObject(2) is Serializable and keeps the
 * result only in a local.
 */
package unnamed;

import java.io.Serializable;

public final class SerializableCheck {
    static {
        boolean serializable = (Object) new IndexedObject(2) instanceof Serializable;
    }
}
