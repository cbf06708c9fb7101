package android.app.wallpaper;

/**
 * Host shim for the tests: Robolectric 4.18.1's ShadowWallpaperManager names this SDK 36 class in
 * its method signatures, so WallpaperManager cannot initialise on SDK 35 without it. Nothing uses it.
 */
public final class WallpaperDescription {
}
