/*
 * A group node of a vector graphic, holding a name, rotation, pivot, scale, translation, clip path
 * data and child nodes. Equality compares every field, using == for the floats and the null-safe
 * areEqual for the name and both lists. hashCode folds the same fields in the same order with a
 * factor of 31, so groups that are equal by these fields hash alike. Iteration is delegated to a
 * GroupChildIterator built on this group.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class VectorGroup extends GraphicNode implements Iterable, ReadOnlyMarker {
    public final String name;
    public final float rotation;
    public final float pivotX;
    public final float pivotY;
    public final float scaleX;
    public final float scaleY;
    public final float translationX;
    public final float translationY;
    public final List clipPathData;
    public final List children;

    public VectorGroup(
            String name,
            float rotation,
            float pivotX,
            float pivotY,
            float scaleX,
            float scaleY,
            float translationX,
            float translationY,
            List clipPathData,
            ArrayList children) {
        this.name = name;
        this.rotation = rotation;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.translationX = translationX;
        this.translationY = translationY;
        this.clipPathData = clipPathData;
        this.children = children;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || !(other instanceof VectorGroup)) return false;
        VectorGroup o = (VectorGroup) other;
        // Float fields use ==, so a NaN in any of them makes a group unequal to a separate copy of
        // itself, while 0.0 and -0.0 compare equal.
        return Intrinsics.areEqual(this.name, o.name) &&
                this.rotation == o.rotation &&
                this.pivotX == o.pivotX &&
                this.pivotY == o.pivotY &&
                this.scaleX == o.scaleX &&
                this.scaleY == o.scaleY &&
                this.translationX == o.translationX &&
                this.translationY == o.translationY &&
                Intrinsics.areEqual(this.clipPathData, o.clipPathData) &&
                Intrinsics.areEqual(this.children, o.children);
    }

    @Override
    public final int hashCode() {
        // The name's hash is multiplied by 31, then each float is folded into the running hash in
        // the same field order that equals uses.
        int hash = name.hashCode() * 31;
        hash = SharedHelpers.hashFloat(rotation, hash, 31);
        hash = SharedHelpers.hashFloat(pivotX, hash, 31);
        hash = SharedHelpers.hashFloat(pivotY, hash, 31);
        hash = SharedHelpers.hashFloat(scaleX, hash, 31);
        hash = SharedHelpers.hashFloat(scaleY, hash, 31);
        hash = SharedHelpers.hashFloat(translationX, hash, 31);
        hash = SharedHelpers.hashFloat(translationY, hash, 31);
        // The list contributions come from List.hashCode, so they depend on element order, just as
        // List.equals does.
        hash = (clipPathData.hashCode() + hash) * 31;
        return children.hashCode() + hash;
    }

    @Override
    public final Iterator iterator() {
        return new GroupChildIterator(this);
    }
}
