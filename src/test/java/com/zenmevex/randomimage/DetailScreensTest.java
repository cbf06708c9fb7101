/*
 * Checks the three detail screens against the same four-item WallpaperRepository. Each screen is
 * opened with a position extra, and the test waits until Picasso has put the image in place. The
 * tests cover wrap-around paging, the heart's red or gray tag, and favourites shared through
 * FavoritesHelper. They also cover the floating menu, saving to a file with a media scan and
 * toast, and setting the lock, home or both wallpapers through WallpaperManager. Finally they
 * check which network name and unit each banner and interstitial is logged with. Setup rebuilds
 * the repository, the ad units and a temporary save directory, since all are static and other
 * tests change them.
 */
package com.zenmevex.randomimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.goowallpapers.purplewallpaper.purplewallpaperhd.purplewallpaper4k.R;
import com.squareup.picasso.PicassoProvider;
import com.zenmevex.randomimage.activity.DetailWallpaperActivity;
import com.zenmevex.randomimage.activity.DetailWallpaperFavoriteActivity;
import com.zenmevex.randomimage.activity.DetailWallpaperFindActivity;
import com.zenmevex.randomimage.activity.MainActivity;

import data.FavoritesHelper;
import data.WallpaperRepository;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import model.WallpaperItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWallpaperManager;

/** The three detail screens, each started with extra "position" as MainActivity starts them. */
@RunWith(RobolectricTestRunner.class)
public class DetailScreensTest {
    /**
     * The screens that share the same behaviour, looped over by every test that must hold for each
     * of them.
     */
    private static final List<Class<? extends Activity>> SCREENS = Arrays.asList(
            DetailWallpaperActivity.class, DetailWallpaperFavoriteActivity.class, DetailWallpaperFindActivity.class);
    private File saveDir;

    @Before
    public void setUp() throws Exception {
        // Picasso.get() takes its context from this provider, which Robolectric does not start on
        // its own.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Cleared and refilled so that indices 0 to 3 are always purple, blue, green and orange,
        // whatever an earlier test left. The images are bundled assets, so loading them needs no
        // network.
        WallpaperRepository.wallpapers.clear();
        for (String name : new String[] {"purple", "blue", "green", "orange"}) {
            WallpaperRepository.wallpapers.add(new WallpaperItem(name, "file:///android_asset/wallpaper_" + name + ".png"));
        }
        AdsConfig.selectMainAds = "ADMOB";
        AdsConfig.mainAdsInterstitial = "inter-unit";
        AdsConfig.mainAdsBanner = "banner-unit";
        // Each test saves into its own temporary directory, set as MainActivity's download
        // directory.
        saveDir = Files.createTempDirectory("saved").toFile();
        MainActivity.downloadDir = saveDir;
    }

    private static <T extends Activity> ActivityController<T> start(Class<T> screen, int position) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("position", position);
        // setup() creates, starts and resumes the screen. The image then loads asynchronously, so
        // the main looper runs until the ImageView has a drawable.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        ImageView image = controller.get().findViewById(R.id.imageView3);
        MainLooper.idleUntil(() -> image.getDrawable() != null);
        return controller;
    }

    private static String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.toolbarTextView)).getText().toString();
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    @Test
    public void eachScreenShowsItsItemAndHeartAndPagesWithWrapAtBothEnds() throws Exception {
        // Marking item 3 (orange) as a favourite gives a red heart to check against.
        FavoritesHelper.addFavorite(RuntimeEnvironment.getApplication(), WallpaperRepository.wallpapers.get(3));
        for (Class<? extends Activity> screen : SCREENS) {
            Activity detail = start(screen, 0).get();
            assertEquals("purple", title(detail));
            // From position 0, prev wraps to 3 (orange, red heart). Next then goes from 3 to 0 and
            // from 0 to 1, ending on blue with a gray heart, so both wrap directions are covered.
            click(detail, R.id.bprev);
            assertEquals(screen.getSimpleName(), "orange", title(detail));
            assertEquals(screen.getSimpleName(), "red", detail.findViewById(R.id.imageView4).getTag());
            click(detail, R.id.bnext);
            click(detail, R.id.bnext);
            assertEquals(screen.getSimpleName(), "blue", title(detail));
            assertEquals(screen.getSimpleName(), "gray", detail.findViewById(R.id.imageView4).getTag());
        }
    }

    @Test
    public void fabTogglesMenuAndCloseFinishes() throws Exception {
        Activity detail = start(DetailWallpaperActivity.class, 1).get();
        // Each label must appear exactly once, be shown, and not take clicks itself.
        for (String word : new String[] {"Close", "Prev", "Next", "Save", "Menu"}) {
            ArrayList<View> found = new ArrayList<>();
            detail.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
            assertTrue(word, found.size() == 1 && found.get(0).isShown() && !found.get(0).isClickable());
        }
        View menu = detail.findViewById(R.id.menuFl);
        // The menu starts hidden and the floating button toggles it both ways; imageView2 then
        // closes the screen.
        assertEquals(View.GONE, menu.getVisibility());
        click(detail, R.id.bfloat);
        assertEquals(View.VISIBLE, menu.getVisibility());
        click(detail, R.id.bfloat);
        assertEquals(View.GONE, menu.getVisibility());
        click(detail, R.id.imageView2);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void positionSurvivesRecreationWhenStartedWithoutExtras() throws Exception {
        // Built with no extras, the screen opens on item 1 (blue). After next, recreation must
        // keep item 2 and not fall back to item 1.
        ActivityController<DetailWallpaperFindActivity> controller =
                Robolectric.buildActivity(DetailWallpaperFindActivity.class).setup();
        assertEquals("blue", title(controller.get()));
        click(controller.get(), R.id.bnext);
        controller.recreate();
        assertEquals("green", title(controller.get()));
    }

    @Test
    public void favoriteToggleIsKeptAcrossReopening() throws Exception {
        // The favourites live in shared preferences that outlast each activity, so they are
        // emptied first.
        RuntimeEnvironment.getApplication().getSharedPreferences(FavoritesHelper.PREFS_NAME, 0).edit().clear().commit();
        Activity detail = start(DetailWallpaperFavoriteActivity.class, 2).get();
        View heart = detail.findViewById(R.id.imageView4);
        assertEquals("gray", heart.getTag());
        click(detail, R.id.imageView4);
        assertEquals("red", heart.getTag());
        // The favourites hold only item 2.
        assertEquals(WallpaperRepository.wallpapers.subList(2, 3), FavoritesHelper.getFavorites(detail));

        // A different screen reopened at the same position reads the stored favourite. Toggling it
        // there removes it, and a third screen then shows gray.
        Activity reopened = start(DetailWallpaperActivity.class, 2).get();
        assertEquals("red", reopened.findViewById(R.id.imageView4).getTag());
        click(reopened, R.id.imageView4);
        assertTrue(FavoritesHelper.getFavorites(detail).isEmpty());
        assertEquals("gray", start(DetailWallpaperFindActivity.class, 2).get().findViewById(R.id.imageView4).getTag());
    }

    private static String lastLog(String tag) {
        // Returns the last message under the tag, or null when none was logged; the ad tests read
        // the network and unit from it.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
    }

    @Test
    public void saveWritesJpegScansItToastsAndAsksForInterstitial() throws Exception {
        Activity detail = start(DetailWallpaperActivity.class, 1).get();
        // Saving item 1 writes blue.jpg into the test's directory and broadcasts a media-scanner
        // request for that file's URI. It also shows a toast with the name and asks for an
        // interstitial with the configured network and unit.
        click(detail, R.id.bdown);
        File saved = new File(saveDir, "blue.jpg");
        assertTrue(saved.length() > 0);
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(saved), scan.getData());
        assertEquals("Saved successfully blue", ShadowToast.getTextOfLatestToast());
        assertEquals("ADMOB inter-unit", lastLog("InterstitialAds"));
    }

    @Test
    public void favoriteAndFindScreensSaveIntoPublicPictures() throws Exception {
        // Unlike DetailWallpaperActivity, these two screens write to the public Pictures
        // directory, created here in case it is missing; nothing lands in the test's save
        // directory.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        click(start(DetailWallpaperFavoriteActivity.class, 0).get(), R.id.bdown);
        click(start(DetailWallpaperFindActivity.class, 3).get(), R.id.bdown);
        assertTrue(new File(pictures, "purple.jpg").length() > 0);
        assertTrue(new File(pictures, "orange.jpg").length() > 0);
        assertFalse(new File(saveDir, "purple.jpg").exists());
    }

    @Test
    public void setLockAndHomeScreenOnEachScreen() throws Exception {
        for (Class<? extends Activity> screen : SCREENS) {
            // Resets the shadow's stored bitmaps so each screen's assertions see only what that
            // screen set.
            ShadowWallpaperManager.reset();
            Activity detail = start(screen, 0).get();
            // Each button sets one target and shows a toast naming it; afterwards both bitmaps
            // must be present.
            click(detail, R.id.imagesetlock);
            assertEquals("Wallpaper set Lock Screen", ShadowToast.getTextOfLatestToast());
            click(detail, R.id.imagesethome);
            assertEquals("Wallpaper set Home Screen", ShadowToast.getTextOfLatestToast());
            WallpaperManager manager = WallpaperManager.getInstance(detail);
            assertNotNull(screen.getSimpleName(), shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK));
            assertNotNull(screen.getSimpleName(), shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));
        }
    }

    @Test
    public void setBothRunsEachScreensThreadAndDismissesTheDialog() throws Exception {
        for (Class<? extends Activity> screen : SCREENS) {
            ShadowWallpaperManager.reset();
            Activity detail = start(screen, 3).get();
            // Set both shows a dialog and does its work on the screen's own thread, so the looper
            // runs until the dialog is dismissed; the last toast is the home screen one.
            click(detail, R.id.setlockhome);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            MainLooper.idleUntil(() -> !dialog.isShowing());
            assertEquals("Wallpaper set Home Screen", ShadowToast.getTextOfLatestToast());
            WallpaperManager manager = WallpaperManager.getInstance(detail);
            Bitmap lock = shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK);
            Bitmap home = shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM);
            assertNotNull(screen.getSimpleName(), lock);
            // the home screen gets the copy that the screen's setWallpaper(Bitmap) scaled
            assertNotNull(screen.getSimpleName(), home);
            // The lock and home targets must hold distinct bitmap objects.
            assertNotSame(lock, home);
        }
    }

    @Test
    public void setBothWithAnImageThatFailsToLoadToastsTheErrorAndDismissesTheDialog() throws Exception {
        Activity detail = start(DetailWallpaperActivity.class, 0).get();
        // Replacing item 0 after the screen has loaded makes set both load an image that does not
        // exist. The error toast then appears, and the dialog still closes.
        WallpaperRepository.wallpapers.set(0, new WallpaperItem("missing", "file:///android_asset/missing.png"));
        click(detail, R.id.setlockhome);
        Dialog dialog = ShadowDialog.getLatestDialog();
        MainLooper.idleUntil(() -> !dialog.isShowing());
        assertEquals("Error setting wallpaper", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachNetworkGetsItsOwnBannerAndInterstitialOnEachScreen() throws Exception {
        // For each network and each screen, opening the screen logs the network with the banner
        // unit, and setting the home wallpaper logs it with the interstitial unit.
        for (String network : new String[] {"ADMOB", "APPLOVIN-M", "APPLOVIN-D", "IRON"}) {
            AdsConfig.selectMainAds = network;
            for (Class<? extends Activity> screen : SCREENS) {
                Activity detail = start(screen, 0).get();
                assertEquals(screen.getSimpleName(), network + " banner-unit", lastLog("BannerAds"));
                click(detail, R.id.imagesethome);
                assertEquals(screen.getSimpleName(), network + " inter-unit", lastLog("InterstitialAds"));
            }
        }
        // With STARTAPP the banner comes from the backup unit, not the main one.
        AdsConfig.selectMainAds = "STARTAPP";
        AdsConfig.backupAdsBanner = "backup-banner";
        start(DetailWallpaperActivity.class, 0);
        assertEquals("STARTAPP backup-banner", lastLog("BannerAds"));
    }
}
