/*
 * Same steps as DownloadTask, but with the Favorite screen's position, looked up in
 * WallpaperRepository, and its progressDialog, both read when the task is built.
 */
package tasks;

import com.zenmevex.randomimage.activity.DetailWallpaperFavoriteActivity;

import data.WallpaperRepository;

import task.DownloadTask;

/**
 * "Set both" of the Favorite screen: the shown wallpaper on the lock screen, then the home screen.
 */
public final class WallpaperLoader extends DownloadTask {
    public WallpaperLoader(DetailWallpaperFavoriteActivity activity) {
        super(activity, WallpaperRepository.wallpapers.get(activity.position).imageUrl, activity.progressDialog);
    }
}
