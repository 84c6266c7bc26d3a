/*
 * Creates one shared ten-thread pool when the class loads and exposes it as a Guava
 * ListeningExecutorService, so tasks submitted to it return ListenableFutures.
 */
package app.ads.id;

import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;


import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public abstract class ExecutorProvider {
    public static final ListeningExecutorService executor;

    static {
        // Whichever branch runs, executor ends up as a listening view of this same pool; a
        // scheduled pool would get the decorator that keeps its scheduling methods.
        ExecutorService fixedThreadPool = Executors.newFixedThreadPool(10);
        if (fixedThreadPool instanceof ListeningExecutorService) {
            executor = (ListeningExecutorService) fixedThreadPool;
        } else {
            executor = fixedThreadPool instanceof ScheduledExecutorService ? MoreExecutors.listeningDecorator((ScheduledExecutorService) fixedThreadPool) : MoreExecutors.listeningDecorator(fixedThreadPool);
        }
    }
}
