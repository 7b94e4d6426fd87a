/*
 * Holds an ordered copy of TrackGroups with value equality and a cached hash. The constructor
 * copies the given array, records its length, and compares every pair of groups, logging a warning
 * for each identical pair without rejecting it. equals needs the exact same class, equal length
 * and equal group lists; hashCode is computed from the list on first use and kept in hash.
 */
package unnamed;

import android.util.Log;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.Util;

public final class TrackGroupArray {
    /**
     * Shared instance holding no groups.
     */
    public static final TrackGroupArray EMPTY = new TrackGroupArray();
    public final int length;
    public int hash;
    public final DefaultValues trackGroups;

    static {
        Util.intToStringMaxRadix(0);
    }

    public TrackGroupArray(TrackGroup... trackGroupArr) {
        this.trackGroups = TrackGroups.copyOf(trackGroupArr);
        this.length = trackGroupArr.length;
        int i = 0;
        // Each pair is compared once, so three identical groups log three warnings.
        while (i < this.trackGroups.size) {
            for (int i2 = i + 1; i2 < this.trackGroups.size; i2++) {
                if (((TrackGroup) this.trackGroups.get(i)).equals(this.trackGroups.get(i2))) {
                    Log.w("TrackGroupArray", "", new IllegalArgumentException("Multiple identical TrackGroups added to one TrackGroupArray."));
                }
            }
            i++;
        }
    }

    public final TrackGroup get(int i) {
        return (TrackGroup) this.trackGroups.get(i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || TrackGroupArray.class != obj.getClass()) {
            return false;
        }
        TrackGroupArray trackGroupArray = (TrackGroupArray) obj;
        if (this.length == trackGroupArray.length && this.trackGroups.equals(trackGroupArray.trackGroups)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Zero marks an empty cache, so a list whose hash is 0 is rehashed on every call.
        if (this.hash == 0) {
            this.hash = this.trackGroups.hashCode();
        }
        return this.hash;
    }

    @Override
    public final String toString() {
        return this.trackGroups.toString();
    }
}
