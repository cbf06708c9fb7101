/*
 * Sets up activity monitoring once per tracker. start takes a MemoryTracker snapshot and sets up a
 * ScreenTimeTracker. It registers their listeners with the shared ActivityTracker singleton and
 * then registers LifecycleCallbacks on the Application. Once callback is set, later start calls
 * return at once.
 */
package analytics;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.database.MatrixCursor;

import java.util.ArrayList;

public final class ActivityTracker {
    public static ActivityTracker instance;
    /**
     * Raw list of ActivityListener objects; addListener synchronizes on the list itself, so any
     * code that reads it must hold the same lock.
     */
    public final ArrayList listeners = new ArrayList();
    public LifecycleCallbacks callback;
    /**
     * Creates the instance lazily under the class lock, so concurrent first calls share one
     * tracker.
     */
    public static synchronized ActivityTracker getInstance() {
        if (instance == null) {
            instance = new ActivityTracker();
        }
        return instance;
    }
    public interface ActivityListener {
        void onActivityResumed(Activity activity);
        void onActivityPaused(Activity activity);
        void onActivityStopped(Activity activity);
        void onUpdate();
    }
    /**
     * The early returns leave callback null, so a call rejected for a null or non-Application
     * context can be retried; callback is assigned only after both listeners are added.
     */
    public final void start(Context context, MatrixCursor cursor) {
        Context applicationContext;
        if (this.callback != null) {
            return;
        }
        if (context == null) {
            return;
        }
        applicationContext = context.getApplicationContext();
        if (!(applicationContext instanceof Application)) {
            return;
        }
        // The memory snapshot is taken only when the caller passes the Application itself, not an
        // Activity; the null listener check keeps it from being taken twice.
        if (context instanceof Application) {
            MemoryTracker memInstance = MemoryTracker.getInstance();
            if (memInstance.listener == null) {
                if (cursor != null) {
                    // Reuse the values stored by another process.
                    cursor.moveToFirst();
                    memInstance.startTime = cursor.getLong(0);
                    memInstance.heapUsed = cursor.getLong(1);
                    memInstance.memoryUsed = cursor.getLong(2);
                    cursor.close();
                } else {
                    Runtime runtime = Runtime.getRuntime();
                    ActivityManager.MemoryInfo memoryInfo = MemoryInfoProvider.getMemoryInfo(applicationContext);
                    memInstance.startTime = MemoryTracker.appStartTime;
                    // Heap in use is allocated minus free Java heap; device memory in use is total
                    // minus available RAM, e.g. 4,000 MB total with 1,500 MB available gives 2,500
                    // MB.
                    memInstance.heapUsed = runtime.totalMemory() - runtime.freeMemory();
                    memInstance.memoryUsed = memoryInfo.totalMem - memoryInfo.availMem;
                }
                memInstance.listener = new MemoryListener(memInstance);
                getInstance().addListener(memInstance.listener);
            }
        }
        ScreenTimeTracker screenTracker;
        synchronized (ScreenTimeTracker.class) {
            if (ScreenTimeTracker.instance == null) {
                ScreenTimeTracker.instance = new ScreenTimeTracker();
            }
            screenTracker = ScreenTimeTracker.instance;
        }
        // The null listener check sets the timestamps and listener only once; both start times
        // share one nanoTime reading.
        if (screenTracker.listener == null) {
            screenTracker.stateChangeTime = System.nanoTime();
            screenTracker.screenStartTime = screenTracker.stateChangeTime;
            screenTracker.listener = new ScreenTimeListener(screenTracker);
            getInstance().addListener(screenTracker.listener);
        }
        this.callback = new LifecycleCallbacks(this);
        ((Application) applicationContext).registerActivityLifecycleCallbacks(this.callback);
    }
    public final void addListener(ActivityListener activityListener) {
        synchronized (this.listeners) {
            this.listeners.add(activityListener);
        }
    }
}
