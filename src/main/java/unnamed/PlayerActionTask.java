/*
 * Runs one of two no-argument actions chosen by kind, reading six untyped slots set at
 * construction. Kind 0 changes player overlay state in priority order: it clears a pending
 * auto-hide job, or else moves focus from the skip button to the transport, or else clears a hide
 * flag. Any other kind copies new saver, value and inputs into a kq2 holder. If the holder's
 * registry or key changed, it also drops the holder's existing entry and calls b() on the holder.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerActionTask implements ku0 {
    public final int kind;
    public final Object first, second, third, fourth, fifth, sixth;

    public PlayerActionTask(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    @Override
    public final Object run() {
        switch (this.kind) {
            case 0: {
                SkipPrompt skipPrompt = (SkipPrompt) this.first;
                wx1 autoHideJobState = (wx1) this.second;
                wx1 hideBannerWhenRevealedState = (wx1) this.third;
                wx1 revealBounceResetState = (wx1) this.fourth;
                wx1 draggedFocusState = (wx1) this.fifth;
                wx1 focusedElementState = (wx1) this.sixth;
                // Only the first matching branch runs per call; clearing the job also sets the
                // hide flag and bumps the counter, e.g. 3 to 4.
                if (autoHideJobState.getValue() != null) {
                    autoHideJobState.setValue(null);
                    PlayerComposables.writeBoolean(hideBannerWhenRevealedState, true);
                    revealBounceResetState.setValue(((Number) revealBounceResetState.getValue()).intValue() + 1);
                } else if (draggedFocusState.getValue() == FocusArea.SkipBtn) {
                    // Records the skip prompt's segment, or null when there is no prompt, before
                    // focus moves to Transport.
                    focusedElementState.setValue(skipPrompt != null ? skipPrompt.segment : null);
                    draggedFocusState.setValue(FocusArea.Transport);
                } else if (PlayerComposables.readBoolean(hideBannerWhenRevealedState)) {
                    hideBannerWhenRevealedState.setValue(Boolean.FALSE);
                    draggedFocusState.setValue(FocusArea.Transport);
                }
                return Unit.INSTANCE;
            }
            default: {
                kq2 holder = (kq2) this.first;
                cr2 saver = (cr2) this.second;
                oq2 registry = (oq2) this.third;
                String key = (String) this.fourth;
                Object[] inputs = (Object[]) this.sixth;
                boolean outdated;
                // The registry is compared by identity and the key by equality; either change
                // marks the holder outdated.
                if (holder.j != registry) {
                    holder.j = registry;
                    outdated = true;
                } else {
                    outdated = false;
                }
                if (!Intrinsics.areEqual(holder.k, key)) {
                    holder.k = key;
                    outdated = true;
                }
                // Saver, value and inputs are replaced on every run, whether or not the holder is
                // outdated.
                holder.i = saver;
                holder.l = this.fifth;
                holder.m = inputs;
                // A changed registry or key drops the old entry and registers again.
                nq2 entry = holder.n;
                // With no existing entry, nothing is dropped or re-registered.
                if (entry != null && outdated) {
                    ((zd) entry).V();
                    holder.n = null;
                    holder.b();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
