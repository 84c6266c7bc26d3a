/*
 * Checks two helpers built on Guava: an iterator that walks a Splitter's pieces, and a factory
 * that copies a list into an ImmutableList. The splitter's output is compared with Guava's own
 * splitToList on the same text.
 */
package bundled;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import ads.mediation.ChunkedSplitter;
import app.icon.IconClickFallbackImages;
import com.google.common.base.Splitter;
import com.google.common.collect.ImmutableList;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;

/** The Guava copies (shaded in the ad SDKs) against the real Guava. */
public class GuavaCopiesTest {

    @Test
    public void chunkedSplitterCutsIntoPiecesOf4000() {
        // The 9000 characters split at 4000 give pieces of 4000, 4000 and 1000.
        String text = "a".repeat(4000) + "b".repeat(4000) + "c".repeat(1000);
        ChunkedSplitter splitter = new ChunkedSplitter(Splitter.fixedLength(4000), text);
        ArrayList<Object> pieces = new ArrayList<>();
        while (splitter.hasNext()) {
            pieces.add(splitter.next());
        }
        assertEquals(Splitter.fixedLength(4000).splitToList(text), pieces);
        assertFalse(splitter.hasNext());
    }

    @Test
    public void iconClickFallbackImagesCopiesIntoAnImmutableListAndRejectsNull() {
        Object items = IconClickFallbackImages.createFromList(new ArrayList<>(Arrays.asList("x", "y"))).items;
        assertTrue(items instanceof ImmutableList);
        assertEquals(Arrays.asList("x", "y"), items);
        NullPointerException e = assertThrows(NullPointerException.class,
                () -> IconClickFallbackImages.createFromList(new ArrayList<>(Arrays.asList("x", null))));
        assertEquals("at index 1", e.getMessage());
    }
}
