package app.tasks;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Wraps a loader callback and shuts down the given executor after
 * either callback method has run.
 */
public final class ExecutorShutdownCallback extends o9.a_2 {
    public final o9.a_2 delegate;
    public final ThreadPoolExecutor executor;
    public ExecutorShutdownCallback(o9.a_2 delegate,
                                          ThreadPoolExecutor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override
    public final void h0(Throwable t) {
        // finally shuts the executor down even when the delegate throws; the exception still
        // propagates to the caller.
        try {
            delegate.h0(t);
        } finally {
            executor.shutdown();
        }
    }

    @Override
    public final void i0(b5.i_2 result) {
        try {
            delegate.i0(result);
        } finally {
            executor.shutdown();
        }
    }
}
