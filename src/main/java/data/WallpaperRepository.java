/*
 * One static list shared by all screens; its indices are the positions passed between them.
 */
package data;

import java.util.ArrayList;

import model.WallpaperItem;

/**
 * The wallpaper catalogue that MainActivity fills and the detail screens page through.
 */
public final class WallpaperRepository {
    public static final ArrayList<WallpaperItem> wallpapers = new ArrayList<>();
}
