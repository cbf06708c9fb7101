/*
 * Chooses where the ad configuration comes from, then hands over to MainActivity after a fixed
 * wait. With a network connection it queues an AdsRequest whose listeners handle the reply;
 * without one it fills the static AdsConfig fields from the bundled wallpaper.json asset. Either
 * way it then starts an app-open ad load and a ten-second CountDownTimer whose finish opens
 * MainActivity and closes this screen, and onDestroy cancels that timer.
 */
package com.zenmevex.randomimage.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.zenmevex.randomimage.AdsConfig;

import com.aliendroid.alienads.AlienOpenAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.goowallpapers.purplewallpaper.purplewallpaperhd.purplewallpaper4k.R;

import java.io.IOException;
import java.io.InputStream;

import network.AdsRequest;
import network.RequestQueueHolder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import task.AdsErrorListener;
import task.AdsResponseListener;

/**
 * Start screen: loads the ad configuration, begins an app-open ad load, then opens MainActivity
 * after ten seconds unless it was closed first.
 */
public class SplashActivity extends AppCompatActivity {
    public CountDownTimer timer;


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.splash_activity);


        //check network connection
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // Online only when an active network exists and reports both connected and available; a
        // null network counts as offline.
        boolean isConnected = networkInfo != null && networkInfo.isConnected() && networkInfo.isAvailable();


        if(isConnected) {

            //request ads config online
            AdsResponseListener responseListener = new AdsResponseListener();
            AdsErrorListener errorListener = new AdsErrorListener(this);

            AdsRequest request = new AdsRequest(responseListener, errorListener);
            // The request is only queued and onCreate carries on at once, so the timer below does
            // not wait for its reply.
            RequestQueueHolder.get(this).add(request);

        }else {

            //offline: read ads config from the bundled asset
            JSONObject jobj = null;
            try {
                String json = null;
                try {
                    InputStream is = getAssets().open("wallpaper.json");

                    // The buffer is sized from available() and filled by a single read before the
                    // bytes are decoded as UTF-8.
                    int size = is.available();

                    byte[] buffer = new byte[size];

                    is.read(buffer);

                    is.close();

                    json = new String(buffer, "UTF-8");

                } catch (IOException ex) {
                    // A read failure only prints the trace and leaves json null before parsing is
                    // attempted.
                    ex.printStackTrace();
                }
                jobj = new JSONObject(json);
                JSONArray array = jobj.getJSONArray("Ads");
                // Every element of the "Ads" array writes to the same AdsConfig fields, so the
                // last element's values are the ones that remain.
                for (int i = 0; i < array.length(); ++i) {
                    JSONObject object = array.getJSONObject(i);

                    AdsConfig.statusApp = object.getString("status_app");
                    AdsConfig.linkRedirect = object.getString("link_redirect");
                    AdsConfig.selectMainAds = object.getString("select_main_ads");
                    AdsConfig.selectBackupAds = object.getString("select_backup_ads");
                    AdsConfig.mainAdsBanner = object.getString("main_ads_banner");
                    AdsConfig.mainAdsInterstitial = object.getString("main_ads_intertitial");
                    AdsConfig.backupAdsBanner = object.getString("backup_ads_banner");
                    AdsConfig.backupAdsInterstitial = object.getString("backup_ads_intertitial");
                    AdsConfig.initializeSdk = object.getString("initialize_sdk");
                    AdsConfig.initializeSdkBackupAds = object.getString("initialize_sdk_backup_ads");
                    AdsConfig.intervalInterstitial = object.getInt("interval_intertitial");
                    AdsConfig.highPayingKeyword1 = object.getString("high_paying_keyword_1");
                    AdsConfig.highPayingKeyword2 = object.getString("high_paying_keyword_2");
                    AdsConfig.highPayingKeyword3 = object.getString("high_paying_keyword_3");
                    AdsConfig.highPayingKeyword4 = object.getString("high_paying_keyword_4");
                    AdsConfig.highPayingKeyword5 = object.getString("high_paying_keyword_5");
                    // The value is discarded, but getString throws JSONException when the key is
                    // absent, so every element must contain it.
                    object.getString("native_for_admob");

                }


            } catch (JSONException e) {
                // On a parse error the message is shown, fields assigned before the failure keep
                // their new values, and onCreate still goes on to the ad load and the timer.
                Toast.makeText(SplashActivity.this,e.toString(),Toast.LENGTH_LONG).show();
            }
        }


        AlienOpenAds.e = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

        AdRequest request2 = new AdRequest.Builder().build();
        // The app-open load starts immediately, alongside any pending config request, rather than
        // after it completes.
        AppOpenAd.load(AlienOpenAds.f, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", request2, 1, AlienOpenAds.h);

        //count to switch activity
        timer = new CountDownTimer(10000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
            }
            @Override
            public void onFinish() {

                Context context = getBaseContext();
                Intent intent = new Intent(context, MainActivity.class);
                startActivity(intent);
                // Finishing removes the splash screen, so pressing back from MainActivity does not
                // return here.
                finish();

            }
        }.start();

    }

    @Override
    public final void onDestroy() {
        // A splash screen closed before its ten seconds opens no main screen later.
        timer.cancel();
        super.onDestroy();
    }
}
