/*
 * Tasks run one at a time in submission order. submit's Future yields null once the runnable ends,
 * so get() on a later task also waits for all earlier ones.
 */
package analytics;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Runs submitted work, in order, on one background thread.
 */
public final class TaskRunner {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public final Future<Void> submit(Runnable runnable) {
        return this.executor.submit(runnable, null);
    }
}
