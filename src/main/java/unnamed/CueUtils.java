package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.ranges.RangesKt;

public abstract class CueUtils {

    /**
     * Shared instance whose text is empty.
     */
    public static final CueText EMPTY = new CueText("");

    // Returns the cues of [start, end) that pass the filter, shifted so that
    // start becomes 0. A range covering the whole text returns the cues
    // unshifted, and the list itself when there is no filter.
    public static final List sliceCues(CueText cueText, int start, int end, IdFormatter filter) {
        // An empty range gives null rather than an empty list, and so does text without cues.
        // Callers must accept null.
        if (start == end) return null;
        List cues = cueText.cues;
        if (cues == null) return null;
        // An end beyond the text length also counts as covering the whole text.
        if (start == 0 && end >= cueText.text.length()) {
            if (filter == null) return cues;
            ArrayList kept = new ArrayList(cues.size());
            int size = cues.size();
            for (int i = 0; i < size; i++) {
                Object element = cues.get(i);
                if (((Boolean) filter.format(((CueEntry) element).style))) {
                    kept.add(element);
                }
            }
            return kept;
        }
        ArrayList kept = new ArrayList(cues.size());
        int size = cues.size();
        for (int i = 0; i < size; i++) {
            CueEntry entry = (CueEntry) cues.get(i);
            if (filter == null || ((Boolean) filter.format(entry.style)).booleanValue()) {
                int entryStart = entry.start;
                int entryEnd = entry.end;
                // Kept cues are clipped to the range and then shifted. Range [5,10) with cue [3,8)
                // gives [0,3).
                if (overlaps(start, end, entryStart, entryEnd)) {
                    String tag = entry.tag;
                    CueStyle style = (CueStyle) entry.style;
                    kept.add(new CueEntry(
                            RangesKt.coerceIn(entry.start, start, end) - start,
                            RangesKt.coerceIn(entryEnd, start, end) - start,
                            style,
                            tag));
                }
            }
        }
        return kept;
    }

    // Ranges overlap, or an empty range sits at the other range's start.
    public static final boolean overlaps(int start, int end, int cueStart, int cueEnd) {
        // & binds tighter than |, so this reads as (overlap) | (either range empty & same start).
        // overlaps(4,4,4,6) is true, and overlaps(2,4,4,6) is false.
        return start < cueEnd & cueStart < end | (start == end | cueStart == cueEnd) & start == cueStart;
    }

}
