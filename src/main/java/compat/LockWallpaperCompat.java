/*
 * Uses the four-argument setBitmap, added in API 24, with no crop hint, backup allowed and only
 * FLAG_LOCK, so the home screen is left untouched.
 */
package compat;

import android.app.WallpaperManager;
import android.graphics.Bitmap;

import java.io.IOException;

/**
 * Sets a bitmap as the lock screen wallpaper (API 24 and later).
 */
public final class LockWallpaperCompat {
    public static void setLockScreen(WallpaperManager manager, Bitmap bitmap) throws IOException {
        manager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
    }
}
