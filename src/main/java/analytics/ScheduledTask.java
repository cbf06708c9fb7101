/*
 * run catches every Throwable, Errors included, logs it and returns normally, so the running
 * thread carries on and any Future completes without error.
 */
package analytics;

import android.util.Log;

/**
 * A Runnable whose work may throw: what it throws is logged.
 */
public abstract class ScheduledTask implements Runnable {
    public abstract void execute() throws Exception;

    @Override
    public final void run() {
        try {
            execute();
        } catch (Throwable t) {
            Log.e("ScheduledTask", "Task failed", t);
        }
    }
}
