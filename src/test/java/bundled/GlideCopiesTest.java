/*
 * Tests image-loading helpers under Robolectric: encoder and load-path registries, a view target
 * that waits for layout to learn its size, value-based signature keys feeding a disk cache digest,
 * and the disk cache's journal line reader and entry file naming. The registry tests fill the
 * entry lists directly and check lookups. The view target test lays views out by hand and fires a
 * PreDrawListener to deliver the size. The journal tests write their files into a TemporaryFolder.
 */
package bundled;

import static org.junit.Assert.*;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import org.robolectric.RuntimeEnvironment;
import app.diskcache.Entry;
import app.diskcache.LineReader;
import app.key.EmptySignature;
import app.key.ObjectKey;
import com.bumptech.glide.disklrucache.DiskLruCache;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.util.MultiClassKey;
import image.target.PreDrawListener;
import image.target.SizedImageViewTarget;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import registry.EncoderEntry;
import registry.EncoderRegistry;
import registry.Registry;

/** The Glide copies: registries, view target, signature keys, the journal line reader. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GlideCopiesTest {
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void encoderRegistryFindsFirstEntryForClassOrSupertype() {
    EncoderRegistry encoders = new EncoderRegistry(0);
    Encoder<CharSequence> text = (data, file, options) -> true;
    // Entries are searched in insertion order and match when the entry's class is the requested
    // class or a supertype of it, so the CharSequence entry wins over the later String entry.
    encoders.entries.add(new EncoderEntry(CharSequence.class, text));
    encoders.entries.add(new EncoderEntry(String.class, (data, file, options) -> false));
    assertSame(text, encoders.getEncoder(String.class));
    // No entry is assignable from Integer, so the lookup returns null.
    assertNull(encoders.getEncoder(Integer.class));
  }

  @Test
  public void loadPathRegistryStoresDefaultPathForNullFactory() {
    Registry paths = new Registry();
    // A null factory makes register store the shared DEFAULT_ENTRY under a MultiClassKey built
    // from all three classes.
    paths.register(String.class, Object.class, byte[].class, null);
    assertSame(Registry.DEFAULT_ENTRY, paths.entries.get(new MultiClassKey(String.class, Object.class, byte[].class)));
  }

  @Test
  public void viewTargetLearnsSizeOnPreDraw() {
    ImageView view = new ImageView(RuntimeEnvironment.getApplication());
    SizedImageViewTarget target = new SizedImageViewTarget(view, 0);
    int[] size = {-1, -1};
    // Before layout the view has no size, so the callback is held rather than called.
    target.getSize((width, height) -> { size[0] = width; size[1] = height; });
    assertEquals(-1, size[0]);
    view.layout(0, 0, 120, 80);
    // After layout, onPreDraw reads 120 by 80 from the view, passes it to the waiting callback and
    // returns true so that drawing continues.
    assertTrue(new PreDrawListener(target).onPreDraw());
    assertArrayEquals(new int[] {120, 80}, size);
    ImageView customView = new ImageView(RuntimeEnvironment.getApplication());
    CustomViewTarget<ImageView, Drawable> custom = new CustomViewTarget<ImageView, Drawable>(customView) {
      @Override public void onLoadFailed(Drawable error) {}
      @Override public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {}
      @Override protected void onResourceCleared(Drawable placeholder) {}
    };
    // The same listener works for a CustomViewTarget, this time reporting 60 by 40.
    custom.getSize((width, height) -> { size[0] = width; size[1] = height; });
    customView.layout(0, 0, 60, 40);
    new PreDrawListener(custom).onPreDraw();
    assertArrayEquals(new int[] {60, 40}, size);
  }

  @Test
  public void signatureKeysCompareAndDigestByValue() throws Exception {
    assertEquals(new ObjectKey("logo-7"), new ObjectKey("logo-7"));
    assertEquals(new ObjectKey("logo-7").hashCode(), new ObjectKey("logo-7").hashCode());
    assertNotEquals(new ObjectKey("logo-7"), new ObjectKey("logo-8"));
    MessageDigest digest = MessageDigest.getInstance("SHA-256");
    // The empty signature adds no bytes and ObjectKey adds the UTF-8 bytes of its string, so the
    // digest equals the SHA-256 of logo-7 alone.
    EmptySignature.INSTANCE.updateDiskCacheKey(digest);
    new ObjectKey("logo-7").updateDiskCacheKey(digest);
    assertArrayEquals(MessageDigest.getInstance("SHA-256").digest("logo-7".getBytes(StandardCharsets.UTF_8)), digest.digest());
  }

  @Test
  public void journalLineReaderReadsTerminatedLines() throws Exception {
    String longLine = "x".repeat(10000);
    File journal = tmp.newFile("journal");
    // Lines end with either CRLF or a bare LF. The empty second line, the 10000-character line and
    // the unterminated tail test the reader's edge cases.
    Files.write(journal.toPath(), ("libcore.io.DiskLruCache\r\n\n" + longLine + "\r\nCLEAN a 3\nunterminated").getBytes(StandardCharsets.US_ASCII));
    try (LineReader reader = new LineReader(new FileInputStream(journal), StandardCharsets.US_ASCII)) {
      assertEquals("libcore.io.DiskLruCache", reader.readLine());
      assertEquals("", reader.readLine());
      assertEquals(longLine, reader.readLine());
      assertEquals("CLEAN a 3", reader.readLine());
      // Text after the last terminator is not returned as a line; reaching the end there throws
      // EOFException.
      assertThrows(EOFException.class, reader::readLine);
    }
  }

  @Test
  public void journalEntryNamesOneFilePairPerValueAndListsLengths() throws Exception {
    // The cache is opened with two values per entry, so each Entry gets two clean files and two
    // dirty files.
    DiskLruCache cache = DiskLruCache.open(tmp.newFolder(), 1, 2, 1024);
    Entry entry = new Entry(cache, "a");
    // Clean files are named key.index, and dirty files add .tmp to that name.
    assertEquals(new File(cache.getDirectory(), "a.1"), entry.cleanFiles[1]);
    assertEquals(new File(cache.getDirectory(), "a.1.tmp"), entry.dirtyFiles[1]);
    entry.lengths[0] = 3;
    entry.lengths[1] = 10;
    // getLengths writes each length preceded by a space, giving a leading space before the first
    // one.
    assertEquals(" 3 10", entry.getLengths());
    cache.close();
  }
}
