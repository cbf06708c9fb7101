/*
 * Thread-pool handler that can also run work inline. runReentrant marks the calling thread as
 * runningThread while it runs. From that thread, enqueue runs or submits a LockedTask directly
 * instead of queueing it. The static currentHandler thread-local records which handler owns the
 * current thread.
 */
package analytics;

import java.util.concurrent.Future;

public class SyncHandler extends ThreadPoolHandler {
    public Thread runningThread;
    public static final ThreadLocal<SyncHandler> currentHandler = new ThreadLocal<>();
    public SyncHandler(TaskRunner runner) {
        super(runner, false);
    }
    @Override
    public final void runIfOnThread(TaskScheduler.Job job) {
        // Runs the job only on the thread currently marked as running; on any other thread the
        // call does nothing.
        if (Thread.currentThread() == this.runningThread) {
            job.run();
        }
    }
    @Override
    public final Future<Void> post(Runnable runnable) {
        return super.post(runnable);
    }
    @Override
    public final void enqueue(LockedTask lockedTask) {
        synchronized (this) {
            // On the marked thread the task is handled right here, so it does not wait in the
            // queue behind the work that is already running.
            if (this.runningThread == Thread.currentThread()) {
                if ((Object) lockedTask instanceof TaskScheduler.Job) {
                    TaskScheduler taskScheduler = this.scheduler;
                    if (taskScheduler != null) {
                        taskScheduler.submit(lockedTask);
                    }
                } else {
                    lockedTask.run();
                }
                return;
            }
        }
        super.enqueue(lockedTask);
    }
    // Runs the task on the calling thread, which counts as this handler's thread until it returns.
    @Override
    public final boolean runReentrant(Runnable runnable) {
        SyncHandler syncHandler;
        Thread thread;
        // Saves the previous owner thread and thread-local handler and restores both whether the
        // run succeeds or throws, so nested runReentrant calls unwind to their outer state.
        ThreadLocal<SyncHandler> threadLocal = currentHandler;
        synchronized (this) {
            syncHandler = threadLocal.get();
            threadLocal.set(this);
            thread = this.runningThread;
            this.runningThread = Thread.currentThread();
        }
        try {
            runNow(runnable);
            synchronized (this) {
                this.runningThread = thread;
                threadLocal.set(syncHandler);
            }
            return true;
        } catch (Throwable th) {
            synchronized (this) {
                this.runningThread = thread;
                currentHandler.set(syncHandler);
                throw th;
            }
        }
    }
}
