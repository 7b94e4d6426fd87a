/*
 * Builds one zf1 per measured item. measureItem looks up the item's key and content type from the
 * rf1 provider and gets its placeables from d. It then reads the cross-axis constraint and layout
 * direction, and bundles them with the spacing, padding and placement fixed at construction.
 */
package unnamed;

import java.util.List;

public final class LazyItemMeasurer extends ry {
    public final ig1 itemPlacement;
    public final int mainAxisSpacingPx;
    public final int crossAxisSpacingPx;
    public final long contentPadding;
    public final rf1 itemProvider;
    public final ch1 measureScope;
    public final ch1 itemMeasureScope;
    public final int itemCount;

    /**
     * measureScope and itemMeasureScope are always the same object, since both are set from this
     * one argument.
     */
    public LazyItemMeasurer(rf1 itemProvider, ch1 measureScope, int itemCount, ig1 itemPlacement, int mainAxisSpacingPx, int crossAxisSpacingPx, long contentPadding) {
        super(1);
        this.itemProvider = itemProvider;
        this.measureScope = measureScope;
        this.itemPlacement = itemPlacement;
        this.mainAxisSpacingPx = mainAxisSpacingPx;
        this.crossAxisSpacingPx = crossAxisSpacingPx;
        this.contentPadding = contentPadding;
        this.itemMeasureScope = measureScope;
        this.itemCount = itemCount;
    }

    public final zf1 measureItem(int index, long constraints, int mainAxisSize, int crossAxisSize, int placeableOffset) {
        rf1 provider = this.itemProvider;
        Object key = provider.c(index);
        Object contentType = provider.b.q(index);
        List placeables = d(this.itemMeasureScope, index, constraints);
        int crossAxisConstraint;
        // The cross-axis size is v00.j when v00.f holds. Otherwise v00.e is expected: if it fails,
        // f81.a is called with the fixed-height message, and v00.i is then read.
        if (v00.f(constraints)) {
            crossAxisConstraint = v00.j(constraints);
        } else {
            if (!v00.e(constraints)) {
                f81.a("does not have fixed height");
            }
            crossAxisConstraint = v00.i(constraints);
        }
        ae1 layoutDirection = this.measureScope.j.getLayoutDirection();
        wg1 placement = this.itemPlacement.m;
        int crossAxisSpacing = this.crossAxisSpacingPx;
        long padding = this.contentPadding;
        int mainAxisSpacing = this.mainAxisSpacingPx;
        List list = placeables;
        long itemConstraints = constraints;
        return new zf1(index, key, crossAxisConstraint, placeableOffset, layoutDirection, mainAxisSpacing, crossAxisSpacing, list, padding, contentType, placement, itemConstraints, mainAxisSize, crossAxisSize);
    }
}
