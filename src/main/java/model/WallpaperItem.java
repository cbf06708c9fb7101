/*
 * equals and hashCode use the same two fields through Objects, so null fields compare without
 * throwing and equal items hash alike. ArrayList.remove in FavoritesHelper uses this equality to
 * find the stored copy.
 */
package model;

import java.util.Objects;

/**
 * One wallpaper of the catalogue: equal to another when both title and image URL are.
 */
public final class WallpaperItem {
    public final String title;
    public final String imageUrl;

    public WallpaperItem(String title, String imageUrl) {
        this.title = title;
        this.imageUrl = imageUrl;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof WallpaperItem)) {
            return false;
        }
        WallpaperItem other = (WallpaperItem) obj;
        return Objects.equals(title, other.title) && Objects.equals(imageUrl, other.imageUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, imageUrl);
    }
}
