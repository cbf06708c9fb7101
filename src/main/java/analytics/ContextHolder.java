/*
 * A static slot with no locking; it stays null until assigned, which RandomImageApp.onCreate does
 * first thing.
 */
package analytics;

import android.content.Context;

/**
 * The application context, set by the app at start.
 */
public final class ContextHolder {
    public static Context context;
}
