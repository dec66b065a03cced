/*
 * Lazily splits input at characters the splitter's separator matches and trims each piece with the
 * trimmer. It can also drop empty pieces and cap the number of pieces at limit. hasNext computes
 * at most one piece ahead and parks it in next, and next() hands that piece out. offset holds
 * where the next search starts and becomes -1 once the last piece has been taken.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class CharSplitIterator implements Iterator {
    public final CharPredicate trimmer;
    public final boolean omitEmpty;
    public final TextSplitter splitter;
    /**
     * 4 is set while a piece is being computed, so a hasNext that threw midway leaves every later
     * call throwing IllegalStateException. 1 is set when a piece is waiting, 3 when input is used
     * up, and 2 when a new piece must be computed.
     */
    public int state;
    public String next;
    public final String input;
    public int offset;
    /**
     * Pieces still allowed: each emitted piece lowers it by one, and at 1 the current piece
     * swallows the rest of the input; a start of 0 or less never reaches 1, so it sets no cap.
     */
    public int limit;

    public CharSplitIterator(TextSplitter splitter, SplitterConfig config, String input) {
        this.splitter = splitter;
        this.state = 2;
        this.offset = 0;
        this.trimmer = config.trimmer;
        this.omitEmpty = config.omitEmpty;
        this.limit = config.limit;
        this.input = input;
    }

    @Override
    public final boolean hasNext() {
        int state = this.state;
        if (state == 4) {
            throw new IllegalStateException();
        }
        int ordinal = EnumOrdinals.ordinal(state);
        if (ordinal != 0) {
            if (ordinal != 2) {
                this.state = 4;
                int start = this.offset;
                String substring;
                while (true) {
                    int end = this.offset;
                    if (end == -1) {
                        this.state = 3;
                        substring = null;
                        break;
                    }
                    CharPredicate separator = splitter.separator;
                    String input = this.input;
                    int length = input.length();
                    IndexChecks.checkPositionIndex(end, length);
                    // Find the next separator position
                    while (true) {
                        if (end >= length) {
                            end = -1;
                            break;
                        }
                        if (separator.matches(input.charAt(end))) {
                            break;
                        }
                        end++;
                    }
                    int nextOffset;
                    if (end == -1) {
                        end = input.length();
                        this.offset = -1;
                        nextOffset = -1;
                    } else {
                        nextOffset = end + 1;
                        this.offset = nextOffset;
                    }
                    if (nextOffset == start) {
                        nextOffset++;
                        this.offset = nextOffset;
                        if (nextOffset > input.length()) {
                            this.offset = -1;
                        }
                        continue;
                    }
                    CharPredicate trimmer;
                    while (true) {
                        trimmer = this.trimmer;
                        if (start >= end || !trimmer.matches(input.charAt(start))) {
                            break;
                        }
                        start++;
                    }
                    for (; end > start && trimmer.matches(input.charAt(end - 1)); end--) {}
                    // An empty piece is skipped by restarting at the saved offset, so "a,,b"
                    // yields "a" and "b"; if offset is already -1 the scan ends.
                    if (omitEmpty && start == end) {
                        start = this.offset;
                        continue;
                    }
                    int limit = this.limit;
                    if (limit == 1) {
                        // Last allowed piece takes the rest of the input
                        end = input.length();
                        this.offset = -1;
                        // Only trailing characters need trimming again, since start is past the
                        // leading ones; with limit 2, "a,b,,c" gives "a" then "b,,c".
                        for (; end > start && trimmer.matches(input.charAt(end - 1)); end--) {}
                    } else {
                        this.limit = limit - 1;
                    }
                    substring = input.subSequence(start, end).toString();
                    break;
                }
                this.next = substring;
                if (this.state != 3) {
                    this.state = 1;
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Back to state 2 so the next hasNext computes a fresh piece instead of reporting this one
        // again.
        this.state = 2;
        String str = this.next;
        this.next = null;
        return str;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
