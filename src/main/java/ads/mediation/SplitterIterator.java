package ads.mediation;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterator that splits a character sequence into pieces, using the
 * separator positions reported by the subclass hooks.
 *
 * <p>State values: 1 = next element ready, 2 = not ready, 3 = done,
 * 4 = failed (set while the next element is being computed).
 */
public abstract class SplitterIterator implements Iterator {

    /** Next element to return */
    public String next;

    /** Selects one of the two equivalent code paths (0 or 1) */
    public final int mode;

    /** Current state of this iterator */
    public int state;

    /** Current position in the input, -1 when exhausted */
    public int offset;

    /** Remaining limit of output elements (Integer.MAX_VALUE = unlimited) */
    public int limit;

    /** The input sequence being split */
    public final CharSequence toSplit;

    /**
     * Mode 1 iterator; the options argument is not stored. It starts not ready at offset 0 with no
     * piece limit.
     */
    public SplitterIterator(com.google.common.base.Splitter options, String toSplit) {
        mode = 1;
        state = 2;
        offset = 0;
        limit = Integer.MAX_VALUE;
        this.toSplit = toSplit;
    }

    /**
     * Only state 2 computes a piece. State 1 returns the piece already held, so repeated calls do
     * not advance, and state 3 keeps returning false.
     */
    public final boolean hasNextForSplitter() {
        int current = state;
        if (current == 4) {
            throw new IllegalStateException();
        }
        int index = current - 1;
        if (current == 0) {
            throw null;
        }
        if (index != 0) {
            if (index != 2) {
                // Set before computing so that later calls fail with IllegalStateException if
                // computeNext throws or this is re-entered meanwhile.
                state = 4;
                next = computeNext();
                // computeNext sets state 3 itself when the input is exhausted; any other outcome
                // makes the piece ready.
                if (state != 3) {
                    state = 1;
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Same contract as hasNextForSplitter, reached when mode is 1.
     */
    public final boolean hasNextForSource() {
        int current = state;
        if (current == 4) {
            throw new IllegalStateException();
        }
        int index = current - 1;
        if (current == 0) {
            throw null;
        }
        if (index != 0) {
            if (index != 2) {
                state = 4;
                next = computeNext();
                if (state != 3) {
                    state = 1;
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final Object nextForSplitter() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Back to not ready so the next hasNext computes a fresh piece; the field is cleared so
        // the returned string is no longer held here.
        state = 2;
        String result = this.next;
        this.next = null;
        return result;
    }

    public final Object nextForSource() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        state = 2;
        String result = this.next;
        this.next = null;
        return result;
    }

    public final void removeForSplitter() {
        throw new UnsupportedOperationException();
    }

    public final void removeForSource() {
        throw new UnsupportedOperationException();
    }

    /**
     * Computes the next piece, or marks the iterator as done and returns null.
     */
    public final String computeNext() {
        // Both branches below behave the same; mode only picks which copy runs.
        int mode = this.mode;
        String result = null;
        CharSequence sequence = toSplit;
        switch (mode) {
            case 0:
                {
                    int start = offset;
                    int end;
                    while (true) {
                        int current = offset;
                        // Offset -1 means the previous piece took the rest of the input, so this
                        // call returns null after marking the iterator done.
                        if (current == -1) {
                            switch (mode) {
                                case 0:
                                    state = 3;
                                    break;
                                default:
                                    state = 3;
                                    break;
                            }
                            return result;
                        }
                        end = findChunkStart(current);
                        int nextOffset;
                        // No further separator: this piece runs to the end of the input. With
                        // ChunkedSplitter on 9000 characters the pieces are [0,4000), [4000,8000),
                        // then [8000,9000).
                        if (end == -1) {
                            end = sequence.length();
                            offset = -1;
                            nextOffset = -1;
                        } else {
                            nextOffset = chunkEnd(end);
                            offset = nextOffset;
                        }
                        // A next start equal to start would make no progress; the search resumes
                        // one character on while the piece still begins at start.
                        if (nextOffset != start) {
                            break;
                        }
                        // Empty separator match: move on by one character
                        nextOffset++;
                        offset = nextOffset;
                        if (nextOffset > sequence.length()) {
                            offset = -1;
                        }
                    }
                    if (start < end) {
                        sequence.charAt(start);
                    }
                    if (start < end) {
                        sequence.charAt(end - 1);
                    }
                    // Limit counts the pieces still allowed. With limit 2 the second piece takes
                    // everything after the first separator, and the default Integer.MAX_VALUE
                    // leaves it effectively unbounded.
                    int remaining = limit;
                    if (remaining == 1) {
                        // Last allowed piece takes the rest of the input
                        end = sequence.length();
                        offset = -1;
                        if (end > start) {
                            sequence.charAt(end - 1);
                        }
                    } else {
                        limit = remaining - 1;
                    }
                    // With ChunkedSplitter an empty input still yields one empty piece before
                    // iteration ends, because offset starts at 0 rather than -1.
                    result = sequence.subSequence(start, end).toString();
                    return result;
                }
            default:
                {
                    // Copy of case 0; keep both branches in step when changing either.
                    int start = offset;
                    int end;
                    while (true) {
                        int current = offset;
                        if (current == -1) {
                            switch (mode) {
                                case 0:
                                    state = 3;
                                    break;
                                default:
                                    state = 3;
                                    break;
                            }
                            return result;
                        }
                        end = findChunkStart(current);
                        int nextOffset;
                        if (end == -1) {
                            end = sequence.length();
                            offset = -1;
                            nextOffset = -1;
                        } else {
                            nextOffset = chunkEnd(end);
                            offset = nextOffset;
                        }
                        if (nextOffset != start) {
                            break;
                        }
                        // Empty separator match: move on by one character
                        nextOffset++;
                        offset = nextOffset;
                        if (nextOffset > sequence.length()) {
                            offset = -1;
                        }
                    }
                    if (start < end) {
                        sequence.charAt(start);
                    }
                    if (start < end) {
                        sequence.charAt(end - 1);
                    }
                    int remaining = limit;
                    if (remaining == 1) {
                        // Last allowed piece takes the rest of the input
                        end = sequence.length();
                        offset = -1;
                        if (end > start) {
                            sequence.charAt(end - 1);
                        }
                    } else {
                        limit = remaining - 1;
                    }
                    result = sequence.subSequence(start, end).toString();
                    return result;
                }
        }
    }

    @Override
    public final boolean hasNext() {
        // Mode 0 comes from the SplitterConfig constructor and mode 1 from the other one; both
        // paths behave the same.
        switch (mode) {
            case 0:
                return hasNextForSplitter();
            default:
                return hasNextForSource();
        }
    }

    @Override
    public final Object next() {
        switch (mode) {
            case 0:
                return nextForSplitter();
            default:
                return nextForSource();
        }
    }

    @Override
    public final void remove() {
        // Both remove helpers always throw UnsupportedOperationException, so the following throw
        // is never reached.
        switch (mode) {
            case 0:
                removeForSplitter();
                throw null;
            default:
                removeForSource();
                throw null;
        }
    }

    /**
     * Mode 0 iterator; the config argument is not stored. It starts not ready at offset 0 with no
     * piece limit.
     */
    public SplitterIterator(com.google.common.base.Splitter config, CharSequence sequence) {
        mode = 0;
        state = 2;
        offset = 0;
        limit = Integer.MAX_VALUE;
        toSplit = sequence;
    }

    /**
     * Given the end of a separator, returns the offset where the next piece starts.
     *
     * @param end the end index of the separator
     * @return the start of the next piece
     */
    public abstract int chunkEnd(int end);

    /**
     * Returns the index where the current piece ends, searching from the given
     * position, or -1 if no more separators exist.
     *
     * @param start the index from which to search
     * @return the end index (exclusive) of the piece, or -1 if exhausted
     */
    public abstract int findChunkStart(int start);
}
