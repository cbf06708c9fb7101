/*
 * Takes the baseline heapUsed and memoryUsed from the MemoryTracker it was built with and reports
 * current use minus each of them, as strings, in an untimed event. Its other callbacks do nothing.
 */
package analytics;

import android.app.Activity;
import android.app.ActivityManager;

import java.util.HashMap;

/**
 * Logs once, on the first activity resume, how much heap and system memory the app uses more than
 * at its baseline.
 */
public final class MemoryListener implements ActivityTracker.ActivityListener {
    public final MemoryTracker tracker;
    public boolean logged;

    public MemoryListener(MemoryTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        if (this.logged) {
            return;
        }
        // Set before measuring, so even if reading memory throws, no later resume tries again.
        this.logged = true;
        Runtime runtime = Runtime.getRuntime();
        ActivityManager.MemoryInfo memoryInfo = MemoryInfoProvider.getMemoryInfo(activity);
        HashMap<String, String> params = new HashMap<>();
        params.put("fl.heap.used", Long.toString(runtime.totalMemory() - runtime.freeMemory() - this.tracker.heapUsed));
        // Example: totalMem 1000, availMem 400 and a baseline of 33 give 1000 - 400 - 33 = 567;
        // use below the baseline gives a negative number.
        params.put("fl.memory.used", Long.toString(memoryInfo.totalMem - memoryInfo.availMem - this.tracker.memoryUsed));
        EventLogger.getInstance().logEvent("Flurry.Memory", params, false, false);
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onUpdate() {
    }
}
