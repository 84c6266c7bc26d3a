/*
 * Forwards both outcomes of an emoji metadata load to another callback, then shuts down the
 * executor that ran the load, whether the load succeeded or failed. Both fields are set once in
 * the constructor and never reassigned.
 */
package app.tasks;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Wraps a loader callback and shuts down the given executor after
 * either callback method has run.
 */
public final class ExecutorShutdownCallback extends androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback {
    public final androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback delegate;
    public final ThreadPoolExecutor executor;
    public ExecutorShutdownCallback(androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback delegate,
                                          ThreadPoolExecutor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override
    public final void onFailed(Throwable t) {
        // shutdown sits in finally, so it runs even when the delegate throws, and the delegate's
        // exception still propagates to the caller.
        try {
            delegate.onFailed(t);
        } finally {
            executor.shutdown();
        }
    }

    @Override
    public final void onLoaded(androidx.emoji2.text.MetadataRepo result) {
        try {
            delegate.onLoaded(result);
        } finally {
            executor.shutdown();
        }
    }
}
