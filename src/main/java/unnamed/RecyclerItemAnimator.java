/*
 * Base for item animators, where subclasses supply change and disappearance animations, running
 * state and pending runs. removeAnimatedItem makes a holder recyclable and unlinks its shadow
 * references. Unless the holder has bit 16 set, it then takes the view out of the host's child
 * helper and recycles it. A view that is still a visible child stays in place, and is removed as a
 * detached view if its holder is temporarily detached.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class RecyclerItemAnimator {
    public ArrayList pendingList;
    public AnimatorHost animatorCallback;
    public long removeDuration;
    public long moveDuration;
    public long changeDuration;
    public long addDuration;

    /**
     * Does nothing when the holder is invalid or removed, has bit 4 set in flags, or has no owner;
     * otherwise it hands the holder to the owner's D.
     */
    public static void endIfDetached(ViewHolderRef holder) {
        int flags = holder.flags;
        if (holder.isInvalidOrRemoved() || (flags & 4) != 0) {
            return;
        }
        RecyclerHost recyclerView = holder.owner;
        if (recyclerView != null) {
            recyclerView.D(holder);
        }
    }

    public abstract boolean animateChange(ViewHolderRef oldHolder, ViewHolderRef newHolder, ItemInfo preInfo, ItemInfo postInfo);

    public abstract void animateDisappearance(ViewHolderRef itemHolder);

    public abstract boolean isRunning();

    public abstract void runPendingAnimations();

    public final void removeAnimatedItem(ViewHolderRef itemHolder) {
        AnimatorHost animatorHost = this.animatorCallback;
        if (animatorHost != null) {
            RecyclerHost recyclerView = animatorHost.recyclerView;
            itemHolder.setIsRecyclable(true);
            View view = itemHolder.itemView;
            // The shadowed link is cleared only when the holder is not itself shadowed; the
            // shadowing link is cleared in every case.
            if (itemHolder.shadowedHolder != null && itemHolder.shadowingHolder == null) {
                itemHolder.shadowedHolder = null;
            }
            itemHolder.shadowingHolder = null;
            boolean removed = true;
            // With bit 16 set, the holder stays recyclable and unlinked, but its view is left
            // untouched.
            if ((itemHolder.flags & 16) != 0) {
                return;
            }
            ViewRecycler viewRecycler = recyclerView.k;
            recyclerView.Y();
            zd childHelper = recyclerView.n;
            ChildHelperBucket bucket = (ChildHelperBucket) childHelper.bucket;
            AnimatorHost childHost = (AnimatorHost) childHelper.host;
            int indexOfChild = childHost.recyclerView.indexOfChild(view);
            // -1 means the view is not a current child; it is still detached through the helper
            // and counted as removed. A hidden child is unhidden, detached and removed from the
            // host. A visible child is left in place, and removed becomes false.
            if (indexOfChild == -1) {
                childHelper.detachView(view);
            } else if (bucket.isHidden(indexOfChild)) {
                bucket.unhide(indexOfChild);
                childHelper.detachView(view);
                childHost.removeViewAt(indexOfChild);
            } else {
                removed = false;
            }
            // Removed views are taken out of the scrap and recycled.
            if (removed) {
                ViewHolderRef childHolder = RecyclerHost.F(view);
                viewRecycler.unscrapView(childHolder);
                viewRecycler.recycleView(childHolder);
            }
            recyclerView.Z(!removed);
            // A visible child whose holder is temporarily detached is removed as a detached view
            // instead.
            if (removed || !itemHolder.isTmpDetached()) {
                return;
            }
            recyclerView.removeDetachedView(view, false);
        }
    }
}
