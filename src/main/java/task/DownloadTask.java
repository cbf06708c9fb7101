/*
 * A Thread subclass: start() runs the blocking image load off the main thread, and only the result
 * crosses back through runOnUiThread, where the wallpaper is set and the dialog closed. The
 * subclasses differ only in which screen, position and dialog they pass to the protected
 * constructor.
 */
package task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.zenmevex.randomimage.activity.DetailWallpaperActivity;

import compat.LockWallpaperCompat;

import data.WallpaperRepository;

import java.io.IOException;

/**
 * "Set both" of a detail screen: loads the shown wallpaper off the main thread and sets it as the
 * lock screen from Android 7.0 on, then on the main thread hands it to the screen's
 * setWallpaper(Bitmap) for the home screen and dismisses the screen's progress dialog.
 */
public class DownloadTask extends Thread {
    public final Activity activity;
    public final String imageUrl;
    public final ProgressDialog dialog;

    public DownloadTask(DetailWallpaperActivity activity) {
        // The image URL is fixed when the task is built, from the screen's current position in
        // WallpaperRepository, so a later page change doesn't affect it.
        this(activity, WallpaperRepository.wallpapers.get(activity.position).imageUrl, activity.pDialog);
    }

    protected DownloadTask(Activity activity, String imageUrl, ProgressDialog dialog) {
        this.activity = activity;
        this.imageUrl = imageUrl;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        Bitmap bitmap;
        try {
            // Picasso's get() loads synchronously and throws on the main thread, which is why the
            // load happens inside run().
            bitmap = Picasso.get().load(imageUrl).get();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                LockWallpaperCompat.setLockScreen(WallpaperManager.getInstance(activity), bitmap);
            }
        } catch (IOException e) {
            // A failed lock-screen set also lands here, so the home screen is then left unset even
            // though the image loaded.
            bitmap = null;
        }
        final Bitmap loaded = bitmap;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (loaded != null) {
                        activity.setWallpaper(loaded);
                    } else {
                        Toast.makeText(activity, "Error setting wallpaper", Toast.LENGTH_SHORT).show();
                    }
                } catch (IOException e) {
                    Toast.makeText(activity, "Error setting wallpaper", Toast.LENGTH_SHORT).show();
                }
                // Dismissed on every path through this runnable, after any toast.
                dialog.dismiss();
            }
        });
    }
}
