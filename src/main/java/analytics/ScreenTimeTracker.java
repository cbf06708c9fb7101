/*
 * No locking and no getInstance: instance is a bare static that the tests reset to null. enabled
 * starts true, and the counts, marks and currentScreen start at zero or null.
 */
package analytics;

import java.util.HashMap;

/**
 * Screen time state that ScreenTimeListener keeps: the screens now shown, keyed by
 * activity.toString(), and the marks its spans are measured from (System.nanoTime()).
 */
public final class ScreenTimeTracker {
    public static ScreenTimeTracker instance;
    public ScreenTimeListener listener;
    public long stateChangeTime;
    public long screenStartTime;
    public ScreenRecord currentScreen;
    public final HashMap<String, ScreenRecord> screens = new HashMap<>();
    public int activityCount;
    public boolean changingConfigurations;
    public boolean enabled = true;

    /** Logs an untimed screen time event holding key → ms and the current screen. */
    public static void logTime(String key, String screenName, long ms) {
        // Example: logTime("fl.foreground.time", "PrivacyActivity", 1500) logs
        // {fl.foreground.time=1500, fl.current.screen=PrivacyActivity}; a key equal to
        // "fl.current.screen" would be overwritten by the screen name.
        HashMap<String, String> params = new HashMap<>();
        params.put(key, Long.toString(ms));
        params.put("fl.current.screen", screenName);
        EventLogger.getInstance().logEvent("Flurry.ScreenTime", params, false, false);
    }
}
