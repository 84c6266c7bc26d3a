/*
 * Cuts a sequence into consecutive 4000-character pieces for SplitterIterator, with whatever is
 * left as the last piece.
 */
package ads.mediation;

/**
 * Splits the input into pieces of 4000 characters.
 */
public final class ChunkedSplitter extends SplitterIterator {
    @Override
    public final int findChunkStart(int start) {
        int end = start + 4000;
        // Strictly less, so 9000 characters give 4000, 4000 and 1000, and exactly 4000 gives a
        // single piece.
        if (end < toSplit.length()) {
            return end;
        }
        return -1;
    }

    @Override
    public final int chunkEnd(int end) {
        return end;
    }

    public ChunkedSplitter(com.google.common.base.Splitter config, CharSequence charSequence) {
        super(config, charSequence);
    }
}
