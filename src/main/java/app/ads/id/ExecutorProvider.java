package app.ads.id;

import concurrency.CallbackExecutorService;
import concurrency.ExecutorServiceAdapter;
import concurrency.ScheduledExecutorServiceAdapter;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Shared pool of 10 threads that lives for the whole process; it is never shut down.
 */
public abstract class ExecutorProvider {
    public static final CallbackExecutorService executor;

    static {
        ExecutorService fixedThreadPool = Executors.newFixedThreadPool(10);
        // Executors.newFixedThreadPool returns a ThreadPoolExecutor, so in practice the
        // ExecutorServiceAdapter wrap is used.
        if (fixedThreadPool instanceof CallbackExecutorService) {
            executor = (CallbackExecutorService) fixedThreadPool;
        } else {
            executor = fixedThreadPool instanceof ScheduledExecutorService ? new ScheduledExecutorServiceAdapter((ScheduledExecutorService) fixedThreadPool) : new ExecutorServiceAdapter(fixedThreadPool);
        }
    }
}
