/*
 * Here post, enqueue and runIfOnThread all submit to the runner's single background thread, while
 * runNow and runReentrant run the work on the caller's thread.
 */
package analytics;

import java.util.concurrent.Future;

/**
 * Hands work from any thread to its TaskRunner; runNow runs it on the calling thread.
 */
public class ThreadPoolHandler {
    public final TaskRunner runner;
    public final boolean flag;
    public TaskScheduler scheduler;

    public ThreadPoolHandler(TaskRunner runner, boolean flag) {
        this.runner = runner;
        this.flag = flag;
    }

    public void runIfOnThread(TaskScheduler.Job job) {
        post(job);
    }

    public Future<Void> post(Runnable runnable) {
        return this.runner.submit(runnable);
    }

    public void enqueue(LockedTask lockedTask) {
        post(lockedTask);
    }

    public boolean runReentrant(Runnable runnable) {
        // Always reports true once the runnable has run inline; an exception from it propagates to
        // the caller.
        runNow(runnable);
        return true;
    }

    public final void runNow(Runnable runnable) {
        runnable.run();
    }
}
