/*
 * Turns activity lifecycle calls into screen and foreground/background timings kept in a shared
 * ScreenTimeTracker. Resume creates a ScreenRecord and counts visible activities. When the first
 * one becomes visible, it logs background time, and the first layout pass logs the screen event.
 * Pause records how long the screen had been running; stop counts down, logs foreground time when
 * none remain, and logs the screen's duration. Times are nanoTime differences cut to whole
 * milliseconds, e.g. 2,500,000 ns gives 2 ms.
 */
package analytics;

import android.app.Activity;
import android.view.ViewTreeObserver;

import java.util.HashMap;

public final class ScreenTimeListener implements ActivityTracker.ActivityListener {
    public final ScreenTimeTracker session;
    public ScreenTimeListener(ScreenTimeTracker tracker) {
        this.session = tracker;
    }
    @Override
    public final void onActivityResumed(final Activity activity) {
        ScreenTimeTracker tracker = this.session;
        ScreenRecord previous = tracker.currentScreen;
        // The new record remembers the previous screen's class name, or null when there was none.
        String previousName = previous == null ? null : previous.name;
        String simpleName = activity.getClass().getSimpleName();
        tracker.currentScreen = new ScreenRecord(simpleName, previousName);
        // Keyed by activity.toString() so onActivityStopped finds this activity's record. An
        // activity resumed again before it stopped, as under a dialog-styled screen, counts once.
        boolean counted = tracker.screens.containsKey(activity.toString());
        tracker.screens.put(activity.toString(), tracker.currentScreen);
        int count = tracker.activityCount + (counted ? 0 : 1);
        tracker.activityCount = count;
        // First visible activity: the app comes back from the background.
        if (count == 1 && !tracker.changingConfigurations) {
            long now = System.nanoTime();
            // Background time runs from stateChangeTime, which the last stop moved to the moment
            // the app went to the background.
            long elapsed = (long) ((now - tracker.stateChangeTime) / 1000000.0d);
            tracker.stateChangeTime = now;
            tracker.screenStartTime = now;
            if (tracker.enabled) {
                ScreenTimeTracker.logTime("fl.background.time", activity.getClass().getSimpleName(), elapsed);
            }
        }
        // The layout listener removes itself first, so it fires only once per resume.
        activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ScreenTimeTracker owner = ScreenTimeListener.this.session;
                if (owner.enabled) {
                    // currentScreen is read at layout time, so this times whichever screen resumed
                    // most recently. layoutTime counts from screenStartTime, which a return to the
                    // foreground or onUpdate resets.
                    ScreenRecord record = owner.currentScreen;
                    if (record != null) {
                        long now = System.nanoTime();
                        record.layoutTime = (long) ((now - owner.screenStartTime) / 1000000.0d);
                        ScreenRecord current = owner.currentScreen;
                        String currentName = current.name;
                        // logged stops a record from being logged twice before its activity stops;
                        // onActivityStopped clears it after the duration event.
                        if (!current.logged) {
                            EventLogger logger = EventLogger.getInstance();
                            HashMap params = current.params;
                            String previousScreen = current.previousName;
                            if (previousScreen != null) {
                                params.put("fl.previous.screen", previousScreen);
                            }
                            params.put("fl.current.screen", current.name);
                            params.put("fl.resume.time", Long.toString(current.resumeTime));
                            params.put("fl.layout.time", Long.toString(current.layoutTime));
                            // The event is sent only when Features.isEnabled(16) is true, but
                            // logged is set either way.
                            if (Features.isEnabled(16)) {
                                logger.logEvent("Flurry.ScreenTime", params, true, true);
                            }
                            current.logged = true;
                        }
                    }
                }
            }
        });
    }
    @Override
    public final void onActivityPaused(Activity activity) {
        ScreenTimeTracker tracker = this.session;
        if (tracker.enabled) {
            ScreenRecord record = tracker.currentScreen;
            if (record != null) {
                long now = System.nanoTime();
                // resumeTime is the milliseconds from screenStartTime to this pause.
                record.resumeTime = (long) ((now - tracker.screenStartTime) / 1000000.0d);
            }
        }
    }
    @Override
    public final void onActivityStopped(Activity activity) {
        ScreenTimeTracker tracker = this.session;
        ScreenRecord record = tracker.screens.remove(activity.toString());
        // Saving this flag lets the next resume skip background logging. On rotation the stop
        // drops the count to 0 without logging, and the new instance resumes to count 1 with the
        // flag still true. stateChangeTime therefore keeps running across the recreation.
        boolean changingConfigurations = activity.isChangingConfigurations();
        tracker.changingConfigurations = changingConfigurations;
        int count = tracker.activityCount - 1;
        tracker.activityCount = count;
        // Last visible activity gone: the app goes to the background.
        if (count == 0 && !changingConfigurations) {
            long now = System.nanoTime();
            long elapsed = (long) ((now - tracker.stateChangeTime) / 1000000.0d);
            tracker.stateChangeTime = now;
            if (tracker.enabled) {
                ScreenTimeTracker.logTime("fl.foreground.time", activity.getClass().getSimpleName(), elapsed);
            }
        }
        // A duration event needs a record already logged at layout; its duration runs from the
        // record's createdTime, and it passes false as the last argument where the layout event
        // passed true.
        if (tracker.enabled && record != null && record.logged) {
            EventLogger logger = EventLogger.getInstance();
            long duration = (long) ((System.nanoTime() - record.createdTime) / 1000000.0d);
            HashMap params = record.params;
            params.put("fl.duration", Long.toString(duration));
            if (Features.isEnabled(16)) {
                logger.logEvent("Flurry.ScreenTime", params, true, false);
            }
            record.logged = false;
        }
    }
    @Override
    public final void onUpdate() {
        // Restarts the screen clock that layout and pause times are measured from.
        this.session.screenStartTime = System.nanoTime();
    }
}
