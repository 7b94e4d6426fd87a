/*
 * Mutable description of one media period: two identifiers, the owning window index, duration,
 * offset within the window, a placeholder flag and its ad groups. set replaces all of these at
 * once. The ad query methods read the AdGroups table to map positions and indices to groups,
 * answering C.INDEX_UNSET or C.TIME_UNSET when nothing fits. Equality and hashing cover every
 * field.
 */
package unnamed;

import androidx.media3.common.C;

import java.util.Objects;

public final class PeriodInfo {
    public Object id;

    /**
     * Starts as AdGroups.NONE, so the ad queries have a table to read before set is first called.
     */
    public AdGroups adPlaybackState = AdGroups.NONE;
    public long durationUs;
    public boolean isPlaceholder;
    public long positionInWindowUs;
    public Object uid;
    public int windowIndex;

    static {
        qf2.o(0, 1, 2, 3, 4);
    }

    public long getAdDurationUs(int adGroupIndex, int adIndexInAdGroup) {
        // Example: ad index 1 in a group whose count is 3 returns f[1]. The index is not checked
        // against the count.
        j3 adGroup = this.adPlaybackState.getAdGroup(adGroupIndex);
        // When the group count is -1, C.TIME_UNSET is returned and the
        // duration array is not read.
        return adGroup.a != C.LENGTH_UNSET ? adGroup.f[adIndexInAdGroup] : C.TIME_UNSET;
    }

    public int getAdGroupIndexAfterPositionUs(long positionUs) {
        AdGroups adPlaybackState = this.adPlaybackState;
        int adGroupCount = adPlaybackState.adGroupCount;
        int index = adGroupCount - 1;
        if (index == adGroupCount - 1) {
            adPlaybackState.getAdGroup(index).getClass();
        }
        // For a position of zero or more, the loop stops at once on the last group. A negative
        // position other than Long.MIN_VALUE steps past every group and ends at -1. Long.MIN_VALUE
        // skips the loop and keeps the last group. Example: 3 groups and position 500 give index
        // 2.
        for (; index >= 0 && positionUs != Long.MIN_VALUE; index--) {
            adPlaybackState.getAdGroup(index).getClass();
            if (positionUs >= 0) {
                break;
            }
        }
        // The chosen group is returned only if its count is unset or one of its ads has state 0 or
        // 1. Example: states {2, 3} give C.INDEX_UNSET.
        if (index >= 0) {
            j3 adGroup = adPlaybackState.getAdGroup(index);
            int count = adGroup.a;
            if (count != C.LENGTH_UNSET) {
                for (int adIndex = 0; adIndex < count; adIndex++) {
                    int state = adGroup.e[adIndex];
                    if (state == 0 || state == 1) {
                        return index;
                    }
                }
                return C.INDEX_UNSET;
            }
            return index;
        }
        return C.INDEX_UNSET;
    }

    public int getAdGroupIndexForPositionUs(long positionUs) {
        AdGroups adGroups = this.adPlaybackState;
        long periodDurationUs = this.durationUs;
        int adGroupCount = adGroups.adGroupCount;
        // Long.MIN_VALUE never matches. A duration equal to C.TIME_UNSET turns off the
        // end-of-period bound. Otherwise, positions at or past durationUs return -1.
        if (positionUs != Long.MIN_VALUE && (periodDurationUs == C.TIME_UNSET || positionUs < periodDurationUs)) {
            int i = 0;
            while (i < adGroupCount) {
                adGroups.getAdGroup(i).getClass();
                adGroups.getAdGroup(i).getClass();
                // Only a negative position can match. For zero or more, every group is passed over
                // and C.INDEX_UNSET results. A negative position picks the first group whose count
                // is unset or whose a(-1) result is below its count.
                if (0 > positionUs) {
                    j3 adGroup = adGroups.getAdGroup(i);
                    int count = adGroup.a;
                    if (count == C.LENGTH_UNSET || adGroup.a(-1) < count) {
                        break;
                    }
                }
                i++;
            }
            if (i < adGroupCount) {
                return i;
            }
            return C.INDEX_UNSET;
        }
        return C.INDEX_UNSET;
    }

    public long getAdGroupTimeUs(int adGroupIndex) {
        j3 adGroup = this.adPlaybackState.getAdGroup(adGroupIndex);
        adGroup.getClass();
        return 0L;
    }

    public int getFirstAdIndexToPlay(int adGroupIndex) {
        return this.adPlaybackState.getAdGroup(adGroupIndex).a(-1);
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PeriodInfo.class != obj.getClass()) {
            return false;
        }
        PeriodInfo periodInfo = (PeriodInfo) obj;
        // Compares the same seven fields that set assigns, so two instances filled by identical
        // set calls are equal.
        return Objects.equals(this.id, periodInfo.id) && Objects.equals(this.uid, periodInfo.uid) && this.windowIndex == periodInfo.windowIndex && this.durationUs == periodInfo.durationUs && this.positionInWindowUs == periodInfo.positionInWindowUs && this.isPlaceholder == periodInfo.isPlaceholder && Objects.equals(this.adPlaybackState, periodInfo.adPlaybackState);
    }

    public boolean isLivePostrollPlaceholder(int adGroupIndex) {
        AdGroups adPlaybackState = this.adPlaybackState;
        int adGroupCount = adPlaybackState.adGroupCount;
        if (adGroupIndex == adGroupCount - 1 && adGroupIndex == --adGroupCount) {
            adPlaybackState.getAdGroup(adGroupIndex).getClass();
        }
        return false;
    }

    public boolean isServerSideInsertedAdGroup(int adGroupIndex) {
        this.adPlaybackState.getAdGroup(adGroupIndex).getClass();
        return false;
    }

    /**
     * Overwrites all seven fields in one call, so nothing from the previous contents is kept.
     */
    public void set(Object id, Object uid, int windowIndex, long durationUs, long positionInWindowUs, AdGroups adPlaybackState, boolean isPlaceholder) {
        this.id = id;
        this.uid = uid;
        this.windowIndex = windowIndex;
        this.durationUs = durationUs;
        this.positionInWindowUs = positionInWindowUs;
        this.adPlaybackState = adPlaybackState;
        this.isPlaceholder = isPlaceholder;
    }

    @Override // java.lang.Object
    public int hashCode() {
        Object id = this.id;
        // Starts from 217 (7 times 31) and folds in each field with factor 31. The longs become
        // ints by XOR of their high and low halves, as Long.hashCode does. Example: durationUs 1
        // contributes 1.
        int idHash = (217 + (id == null ? 0 : id.hashCode())) * 31;
        Object uid = this.uid;
        int uidHash = (((idHash + (uid != null ? uid.hashCode() : 0)) * 31) + this.windowIndex) * 31;
        long duration = this.durationUs;
        long position = this.positionInWindowUs;
        int fieldsHash = ((((uidHash + ((int) (duration ^ (duration >>> 32)))) * 31) + ((int) (position ^ (position >>> 32)))) * 31 + (this.isPlaceholder ? 1 : 0)) * 31;
        // adPlaybackState must be non-null here, since its hashCode is called directly, unlike id
        // and uid.
        return this.adPlaybackState.hashCode() + fieldsHash;
    }
}
