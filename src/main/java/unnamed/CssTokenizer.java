/*
 * Tokenizes CSS-like text held in a ParsableBytes, moving the buffer's position past whatever it
 * consumes. skipWhitespaceAndComments drops spaces, tabs, line breaks, form feeds and block
 * comments. readTokenOrChar calls it first and then returns either a run of name characters from
 * readToken or a single punctuation character. It returns null once only whitespace and comments
 * remain. The two patterns handle voice selectors and length values.
 */
package unnamed;

import java.util.regex.Pattern;

public final class CssTokenizer {
    /**
     * Captures the text between the double quotes of a selector such as [voice="narrator"]; the
     * quotes themselves are not in the group.
     */
    public static final Pattern VOICE_PATTERN = Pattern.compile("\\[voice=\"([^\"]*)\"\\]");
    /**
     * Matches a whole length value: for 1.5em group 1 is "1.5" and group 2 is "em". A leading dot
     * as in .5px is allowed; a trailing dot as in 5.px or any sign is not.
     */
    public static final Pattern LENGTH_PATTERN = Pattern.compile("^((?:[0-9]*\\.)?[0-9]+)(px|em|%)$");
    public final ParsableBytes parsable = new ParsableBytes();
    public final StringBuilder builder = new StringBuilder();

    /**
     * Collects the longest run of ASCII letters, digits, '#', '-', '.' and '_' from the current
     * position. On "font-size:1em" it returns "font-size" and leaves the position on ':'. If the
     * first byte is not one of these it returns "" without moving.
     */
    public static String readToken(ParsableBytes parsableBytes, StringBuilder stringBuilder) {
        boolean stop;
        stringBuilder.setLength(0);
        int position = parsableBytes.position;
        int limit = parsableBytes.limit;
        while (true) {
            stop = false;
            if (position >= limit) {
                break;
            }
            char c = (char) parsableBytes.data[position];
            if ((c < 'A' || c > 'Z') && ((c < 'a' || c > 'z') && !((c >= '0' && c <= '9') || c == '#' || c == '-' || c == '.' || c == '_'))) {
                stop = true;
            }
            if (!stop) {
                stringBuilder.append(c);
                position++;
            } else {
                break;
            }
        }
        // The position is advanced once, by the number of bytes accepted.
        parsableBytes.skip(position - parsableBytes.position);
        return stringBuilder.toString();
    }

    /**
     * Returns null only when nothing but whitespace and comments is left.
     */
    public static String readTokenOrChar(ParsableBytes parsableBytes, StringBuilder stringBuilder) {
        skipWhitespaceAndComments(parsableBytes);
        if (parsableBytes.bytesLeft() == 0) {
            return null;
        }
        String readToken = readToken(parsableBytes, stringBuilder);
        // An empty token means the next byte is punctuation such as ':' or '{'. That byte is
        // consumed and returned on its own, so every call makes progress.
        return !"".equals(readToken) ? readToken : "" + parsableBytes.readChar();
    }

    public static void skipWhitespaceAndComments(ParsableBytes parsableBytes) {
        while (true) {
            if (parsableBytes.bytesLeft() <= 0) {
                return;
            }
            int start = parsableBytes.position;
            char c = (char) parsableBytes.data[start];
            if (c == '\t' || c == '\n' || c == '\f' || c == '\r' || c == ' ') {
                parsableBytes.skip(1);
            } else {
                int end = parsableBytes.limit;
                int scan = start + 2;
                // Only one byte is left, so no comment opener can start here, and that byte stays
                // unread.
                if (scan > end) {
                    return;
                }
                byte[] data = parsableBytes.data;
                int next = start + 1;
                // only a "/*" block comment is skipped here
                if (data[start] != 47 || data[next] != 42) {
                    return;
                }
                while (true) {
                    int after = scan + 1;
                    if (after >= end) {
                        parsableBytes.skip(end - parsableBytes.position);
                        break;
                    }
                    if ((((char) data[scan]) == '*' ? !(((char) data[after]) != '/') : false)) {
                        end = scan + 2;
                        after = end;
                    }
                    scan = after;
                }
            }
        }
    }
}
