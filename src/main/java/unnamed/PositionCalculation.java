/*
 * Recomputes a popup's position when called: asks the owner's current position provider to place
 * the popup from the anchor bounds, popup size, parent layout direction and window size, and
 * writes the packed result into positionHolder.holder. The provider and layout direction are read
 * from the owner at call time, while bounds and sizes are the values captured at construction.
 * Returns Unit.
 */
package unnamed;

import androidx.compose.ui.unit.IntRect;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class PositionCalculation extends Lambda<Object> implements OnSwitchedCallback {
    public final IntRect anchorBounds;
    public final PositionOwner owner;
    public final PositionHolder positionHolder;
    public final long popupSize;
    public final long windowSize;

    public PositionCalculation(PositionHolder positionHolder, PositionOwner positionOwner, IntRect intRect, long j, long j2) {
        super(0);
        this.positionHolder = positionHolder;
        this.owner = positionOwner;
        this.anchorBounds = intRect;
        this.popupSize = j;
        this.windowSize = j2;
    }

    @Override
    public final Object call() {
        long calculatePosition = this.owner.getPositionProvider().calculatePosition(this.anchorBounds, this.popupSize, this.owner.getParentLayoutDirection(), this.windowSize);
        this.positionHolder.holder = calculatePosition;
        return Unit.INSTANCE;
    }
}
