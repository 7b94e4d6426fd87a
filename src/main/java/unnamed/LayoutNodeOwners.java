/*
 * Returns the w field of an re1 as its f52 owner, and throws the qf2.d error when that field is
 * null.
 */
package unnamed;

public abstract class LayoutNodeOwners {
    public static final xb0 defaultValue = gf3.d();

    public static final f52 requireOwner(re1 requireOwner) {
        f52 owner = requireOwner.w;
        if (owner != null) {
            return owner;
        }
        throw qf2.d("LayoutNode should be attached to an owner");
    }
}
