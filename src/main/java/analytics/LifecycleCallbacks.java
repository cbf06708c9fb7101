/*
 * Registered as application lifecycle callbacks, it forwards resume, pause and stop with the
 * activity, and start as an argument-less onUpdate, to each listener of the tracker it was built
 * with. Create, save-state and destroy are ignored. Every forwarding callback first takes a
 * snapshot of the listeners.
 */
package analytics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * Fans the application's activity starts (as onUpdate), resumes, pauses and stops out to the
 * tracker's listeners.
 */
public final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final ActivityTracker tracker;

    public LifecycleCallbacks(ActivityTracker tracker) {
        this.tracker = tracker;
    }

    /**
     * Copies the list while holding its monitor and returns the copy, so each loop runs without
     * the lock, and a listener added or removed meanwhile only counts from the next callback.
     */
    private ArrayList<ActivityTracker.ActivityListener> listeners() {
        synchronized (this.tracker.listeners) {
            return new ArrayList<ActivityTracker.ActivityListener>(this.tracker.listeners);
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        for (ActivityTracker.ActivityListener listener : listeners()) {
            listener.onActivityResumed(activity);
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        for (ActivityTracker.ActivityListener listener : listeners()) {
            listener.onActivityPaused(activity);
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        for (ActivityTracker.ActivityListener listener : listeners()) {
            listener.onActivityStopped(activity);
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Listeners get no activity here, only the signal that one started.
        for (ActivityTracker.ActivityListener listener : listeners()) {
            listener.onUpdate();
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }
}
