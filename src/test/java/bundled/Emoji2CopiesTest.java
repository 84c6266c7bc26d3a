/*
 * Checks that the loader callback wrapper passes a failure to its delegate unchanged and shuts
 * down the executor it was given. A one-thread ThreadPoolExecutor serves as the loader's executor,
 * and isShutdown confirms that the wrapper ended it once loading failed.
 */
package bundled;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.MetadataRepo;
import app.tasks.ExecutorShutdownCallback;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

/** The emoji2 loader-callback copy against the real emoji2. */
public class Emoji2CopiesTest {

    @Test
    public void callbackForwardsAndShutsTheLoaderExecutorDown() {
        Throwable[] seen = new Throwable[1];
        EmojiCompat.MetadataRepoLoaderCallback delegate = new EmojiCompat.MetadataRepoLoaderCallback() {
            @Override public void onLoaded(MetadataRepo repo) {}
            @Override public void onFailed(Throwable t) { seen[0] = t; }
        };
        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        RuntimeException failure = new RuntimeException("no font");
        // The failure path is what is tested here. The delegate receives the very same exception
        // object.
        new ExecutorShutdownCallback(delegate, executor).onFailed(failure);
        assertSame(failure, seen[0]);
        assertTrue(executor.isShutdown());
    }
}
