/*
 * Queries the activity system service for a fresh snapshot of device memory.
 */
package analytics;

import android.app.ActivityManager;
import android.content.Context;

public final class MemoryInfoProvider {
    public static ActivityManager.MemoryInfo getMemoryInfo(Context context) {
        // The "activity" string is the ActivityManager service name; each call fills a new
        // MemoryInfo.
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo;
    }
}
