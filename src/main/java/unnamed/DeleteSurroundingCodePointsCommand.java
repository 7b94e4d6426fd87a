/*
 * Edit command that removes a given number of Unicode code points before and after the current
 * selection in a text buffer. The constructor passes a message to d81.a when either count is
 * negative. Method a applies the deletion. equals, hashCode and toString treat the two counts as
 * the command's whole value.
 */
package unnamed;

public final class DeleteSurroundingCodePointsCommand implements fi0 {

    /**
     * Code points to remove before the selection start.
     */
    public final int lengthBeforeCursor;

    /**
     * Code points to remove after the selection end.
     */
    public final int lengthAfterCursor;

    // Converts the code point counts on each side of the selection into char counts,
    // keeping surrogate pairs together, then deletes those ranges.
    @Override
    public final void a(dn buffer) {
        int afterSteps = 0;
        int beforeLength = 0;
        // Each step grows beforeLength by one char, or by two when the two chars just before the
        // current boundary form a surrogate pair. Example: selection start 5 with a pair at 3 and
        // 4 reads b(3) and b(4), and one step gives 2.
        for (int step = 0; step < this.lengthBeforeCursor; step++) {
            int next = beforeLength + 1;
            int selectionStart = buffer.j;
            // When fewer chars remain than requested, the whole text before the selection start is
            // taken, so the range never goes below 0.
            if (selectionStart <= next) {
                beforeLength = selectionStart;
                break;
            }
            char lead = buffer.b(selectionStart - next - 1);
            char trail = buffer.b(buffer.j - next);
            if (Character.isHighSurrogate(lead) && Character.isLowSurrogate(trail)) {
                beforeLength += 2;
            } else {
                beforeLength = next;
            }
        }
        int afterLength = 0;
        // Mirror of the loop above, scanning forward from the selection end and capped by
        // text.e(). Example: k 8, length 9, count 3 stops at the first step with afterLength 1.
        for (; afterSteps < this.lengthAfterCursor; afterSteps++) {
            int next = afterLength + 1;
            int selectionEnd = buffer.k;
            cn text = (cn) buffer.n;
            if (selectionEnd + next >= text.e()) {
                afterLength = text.e() - buffer.k;
                break;
            }
            char lead = buffer.b(buffer.k + next - 1);
            char trail = buffer.b(buffer.k + next);
            if (Character.isHighSurrogate(lead) && Character.isLowSurrogate(trail)) {
                afterLength += 2;
            } else {
                afterLength = next;
            }
        }
        // Deleting the later range first leaves the chars before the selection start where they
        // were, so the count from the first loop still lines up with j when the earlier range is
        // removed.
        int end = buffer.k;
        buffer.a(end, afterLength + end);
        int start = buffer.j;
        buffer.a(start - beforeLength, start);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof DeleteSurroundingCodePointsCommand) {
            DeleteSurroundingCodePointsCommand deleteSurroundingCodePointsCommand = (DeleteSurroundingCodePointsCommand) other;
            if (this.lengthBeforeCursor == deleteSurroundingCodePointsCommand.lengthBeforeCursor && this.lengthAfterCursor == deleteSurroundingCodePointsCommand.lengthAfterCursor) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        return (this.lengthBeforeCursor * 31) + this.lengthAfterCursor;
    }

    public DeleteSurroundingCodePointsCommand(int lengthBeforeCursor, int lengthAfterCursor) {
        this.lengthBeforeCursor = lengthBeforeCursor;
        this.lengthAfterCursor = lengthAfterCursor;
        if (lengthBeforeCursor < 0 || lengthAfterCursor < 0) {
            d81.a("Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, were " + lengthBeforeCursor + " and " + lengthAfterCursor + " respectively.");
        }
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DeleteSurroundingTextInCodePointsCommand(lengthBeforeCursor=");
        sb.append(this.lengthBeforeCursor);
        sb.append(", lengthAfterCursor=");
        return qf2.k(sb, this.lengthAfterCursor, ')');
    }
}
