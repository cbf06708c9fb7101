/*
 * Runs the launch path under Robolectric. The splash screen fills AdsConfig's static fields with
 * the ad configuration. It reads the bundled wallpaper.json when offline, when the file is
 * malformed, or when the request fails; otherwise it reads from a local HttpServer that
 * AdsRequest.url points at. Ten seconds later it opens MainActivity, unless it was destroyed
 * first. Further tests check the main screen's list and item tap, the privacy screen, ad SDK
 * start-up in Application.onCreate, and the app-open ad callbacks driven by hand. The
 * configuration and request queue are static, so setup clears them, and the server is stopped
 * after any test that started one.
 */
package com.zenmevex.randomimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import app.ads.AppOpenFullScreenCallback;

import com.aliendroid.alienads.AlienOpenAds;
import com.applovin.sdk.AppLovinSdk;
import com.goowallpapers.purplewallpaper.purplewallpaperhd.purplewallpaper4k.R;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.sun.net.httpserver.HttpServer;
import com.zenmevex.randomimage.activity.DetailWallpaperActivity;
import com.zenmevex.randomimage.activity.MainActivity;
import com.zenmevex.randomimage.activity.PrivacyActivity;
import com.zenmevex.randomimage.activity.SplashActivity;

import data.WallpaperRepository;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import network.AdsRequest;
import network.RequestQueueHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The launcher into the main screen, the ad configuration, the list, the privacy page and the app-open ad. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private HttpServer server;

    @Before
    public void clearConfiguration() {
        AdsConfig.selectMainAds = null;
        AdsConfig.mainAdsInterstitial = null;
        AdsConfig.intervalInterstitial = 0;
        RequestQueueHolder.queue = null;
    }

    @After
    public void stopServer() {
        // Only the online tests start a server; stop(0) closes it without waiting for exchanges to
        // finish.
        if (server != null) {
            server.stop(0);
        }
    }

    private static void goOffline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the splash screen takes the offline path and reads the bundled
        // wallpaper.json instead of requesting it.
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    private static Intent assertOpensMainAfterTenSeconds(SplashActivity splash) {
        // Nine seconds must open nothing, and the tenth must open MainActivity and finish the
        // splash, which pins the delay to ten seconds of main-looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        return next;
    }

    @Test
    public void offlineStartReadsBundledConfigurationLoadsAppOpenAdAndOpensMainAfterTenSeconds() {
        goOffline();
        // Cleared first, so the non-null check below can only pass if the splash set it.
        AlienOpenAds.d = null;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("ADMOB", AdsConfig.selectMainAds);
        assertEquals("ca-app-pub-XXXXXXXXXXXXXXXX/interstitial", AdsConfig.mainAdsInterstitial);
        assertEquals(3, AdsConfig.intervalInterstitial);
        assertNotNull(AlienOpenAds.d);
        Intent next = assertOpensMainAfterTenSeconds(splash);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The intent the splash produced starts the main screen, whose list must show four
        // entries.
        assertEquals(4, ((ListView) main.findViewById(R.id.list)).getCount());
    }

    @Test
    public void splashClosedBeforeTenSecondsOpensNoMainScreen() {
        goOffline();
        // The splash is destroyed straight after setup, before its ten-second delay ends; idling
        // the full ten seconds afterwards must start nothing.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().pause().stop().destroy().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /** A splash screen whose assets hold a malformed wallpaper.json. */
    public static class MalformedSplash extends SplashActivity {
        /**
         * Set by the test before the activity is built; it is static because Robolectric creates
         * the activity instance itself.
         */
        static AssetManager assets;

        @Override
        public AssetManager getAssets() {
            // Every asset the splash reads comes from this manager, so its wallpaper.json is the
            // one in the temporary archive.
            return assets;
        }
    }

    @Test
    public void malformedBundledConfigurationShowsLongToastAndStillMovesOn() throws Exception {
        // A throwaway archive laid out like an APK, so that AssetManager.addAssetPath exposes its
        // assets/ entries as the application's assets.
        File apk = File.createTempFile("malformed", ".apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("assets/wallpaper.json"));
            // The JSON stops in the middle of an object, so parsing it fails.
            zip.write("{\"Ads\": [ {\"status_app\": ".getBytes(StandardCharsets.UTF_8));
        }
        MalformedSplash.assets = new AssetManager();
        MalformedSplash.assets.addAssetPath(apk.getPath());
        goOffline();
        SplashActivity splash = Robolectric.buildActivity(MalformedSplash.class).setup().get();
        // The failure is reported in a toast naming JSONException, no configuration is set, and
        // the splash still opens the main screen after ten seconds.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("JSONException"));
        assertNull(AdsConfig.selectMainAds);
        assertOpensMainAfterTenSeconds(splash);
    }

    private void serve(int status, String body) throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/wallpaper.json", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // Every request gets the given status and the whole body, sent with its exact length.
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        // Points the splash's configuration request at the local server.
        AdsRequest.url = "http://127.0.0.1:" + server.getAddress().getPort() + "/wallpaper.json";
    }

    @Test
    public void onlineStartFillsConfigurationFromTheServer() throws Exception {
        // Read from the source tree, relative to the directory the tests run in.
        String bundled = new String(Files.readAllBytes(new File("src/main/assets/wallpaper.json").toPath()),
                StandardCharsets.UTF_8);
        // Swapping ADMOB for IRON marks the served copy, so IRON in AdsConfig proves the values
        // came from the server and not from the bundled file.
        serve(200, bundled.replace("\"ADMOB\"", "\"IRON\""));
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The response arrives asynchronously, so the main looper keeps running until the
        // configuration is filled.
        MainLooper.idleUntil(() -> AdsConfig.selectMainAds != null);
        assertEquals("IRON", AdsConfig.selectMainAds);
    }

    @Test
    public void failedRequestShowsErrorAndFallsBackToBundledConfiguration() throws Exception {
        // A 404 with an empty body makes the request fail.
        serve(404, "");
        Robolectric.buildActivity(SplashActivity.class).setup();
        MainLooper.idleUntil(() -> AdsConfig.selectMainAds != null);
        // The configuration falls back to the bundled value ADMOB, and the toast names
        // ClientError.
        assertEquals("ADMOB", AdsConfig.selectMainAds);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("ClientError"));
    }

    @Test
    public void mainScreenListsCatalogueAndTapOpensDetailAtThatPosition() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = main.findViewById(R.id.list);
        assertEquals(4, WallpaperRepository.wallpapers.size());
        assertEquals(4, list.getCount());
        // Position 1 of the list holds Blue, and the list shows all four entries of
        // WallpaperRepository.
        assertEquals("Blue", list.getItemAtPosition(1));
        assertTrue(MainActivity.downloadDir.isDirectory());
        // Tapping position 2 must start DetailWallpaperActivity with extra position 2, the value
        // the detail screens read.
        list.performItemClick(null, 2, 2);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailWallpaperActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("position", -1));
    }

    @Test
    public void privacyScreenShowsTitleAndLoadsPolicy() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The privacy control must be visible on the main screen before it is tapped.
        assertTrue(main.findViewById(R.id.privacy).isShown());
        main.findViewById(R.id.privacy).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), intent.getComponent().getClassName());
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
        // The privacy screen sets its title and loads the policy page in a WebView with JavaScript
        // turned on.
        assertEquals("Privacy Policy", ((TextView) privacy.findViewById(R.id.txtjudul)).getText().toString());
        WebView webView = privacy.findViewById(R.id.webview);
        assertEquals("https://appmaker.example/privacy_policy.html", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void appStartInitialisesTheAdSdk() {
        // Cleared so the check below shows that Application.onCreate initialised the SDK again,
        // with a configuration.
        AppLovinSdk.instance = null;
        RuntimeEnvironment.getApplication().onCreate();
        assertNotNull(AppLovinSdk.instance.configuration);
    }

    /**
     * Calls the app-open load callback and the full-screen callbacks by hand, in load, show,
     * dismiss order; no ad is displayed.
     */
    @Test
    public void appOpenAdIsStoredShownThenClearedAndReloadedOnDismissal() {
        AlienOpenAds ads = new AlienOpenAds(RuntimeEnvironment.getApplication());
        AlienOpenAds.d = null;
        // Read before the load so that a value recorded during it can be bounded on both sides.
        long before = System.currentTimeMillis();
        AppOpenAd.load(AlienOpenAds.f, "unit", null, 1, new app.ads.AppOpenLoadCallback(ads));
        AppOpenAd first = AlienOpenAds.d;
        assertNotNull(first);
        assertTrue(ads.c >= before && ads.c <= System.currentTimeMillis());

        AppOpenFullScreenCallback callback = new AppOpenFullScreenCallback(ads);
        callback.onAdShowedFullScreenContent();
        assertTrue(AlienOpenAds.g);
        // Dismissal must clear the showing state and leave a different ad stored than the first
        // one, which means a new load ran.
        callback.onAdDismissedFullScreenContent();
        assertTrue(!AlienOpenAds.g);
        assertNotNull(AlienOpenAds.d);
        assertTrue(AlienOpenAds.d != first);
    }
}
