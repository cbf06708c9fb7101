/*
 * Same steps as DownloadTask, taking the URL from the Find screen's position and its pDailog
 * dialog when built.
 */
package task;

import com.zenmevex.randomimage.activity.DetailWallpaperFindActivity;

import data.WallpaperRepository;

/**
 * "Set both" of the Find screen: the shown wallpaper on the lock screen, then the home screen.
 */
public final class SetWallpaperThread extends DownloadTask {
    public SetWallpaperThread(DetailWallpaperFindActivity activity) {
        super(activity, WallpaperRepository.wallpapers.get(activity.position).imageUrl, activity.pDailog);
    }
}
