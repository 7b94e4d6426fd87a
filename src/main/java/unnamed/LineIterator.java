/*
 * Splits a string into lines lazily, treating "\n", "\r" and "\r\n" as separators and returning
 * each line without its separator. hasNext locates the next line end and caches it, so repeated
 * calls do not rescan. next returns the cached line and moves position past the separator. The
 * final stretch up to the end of the text is always returned, even when empty, so "a\n" yields "a"
 * and then "".
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class LineIterator implements Iterator, KMappedMarker {
    public final String text;
    /**
     * 0 means the next line is not yet located, 1 means it is cached in lineEnd and nextStart, and
     * 2 means the text is exhausted.
     */
    public int state;
    public int position;
    public int lineEnd;
    public int nextStart;

    public LineIterator(String text) {
        this.text = text;
    }

    @Override
    public final boolean hasNext() {
        int currentState = this.state;
        if (currentState != 0) {
            return currentState == 1;
        } else if (this.nextStart < 0) {
            this.state = 2;
            return false;
        } else {
            String str = this.text;
            int bufEnd = str.length();
            int newNextStart = 2;
            int bufPos = this.position;
            int bufLen = str.length();
            while (true) {
                if (bufPos >= bufLen) {
                    newNextStart = -1;
                    break;
                }
                char c = str.charAt(bufPos);
                if (c != '\n' && c != '\r') {
                    bufPos++;
                } else {
                    int following = bufPos + 1;
                    // A "\r\n" pair counts as a single separator of length 2; a lone "\r" or "\n"
                    // has length 1.
                    if (c == '\r' && following < str.length() && str.charAt(following) == '\n') {
                        newNextStart = 2;
                    } else {
                        newNextStart = 1;
                    }
                    bufEnd = bufPos;
                    break;
                }
            }
            this.state = 1;
            // length of the line separator, or -1 once the last line is reached
            this.nextStart = newNextStart;
            this.lineEnd = bufEnd;
            return true;
        }
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            SpanSet.throwNoSuchElement();
            return null;
        }
        this.state = 0;
        int bufEnd = this.lineEnd;
        int bufPos = this.position;
        // Adding the separator length jumps to the first character of the following line. After
        // the last line this value is -1, and hasNext stops before position is read again.
        this.position = this.nextStart + bufEnd;
        return this.text.subSequence(bufPos, bufEnd).toString();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
