/*
 * Each entry of "Ads" overwrites every AdsConfig field, and the keys are looked up exactly as
 * spelled here. Errors are logged and never thrown, so the caller carries on either way.
 */
package task;

import android.util.Log;

import com.android.volley.Response;
import com.zenmevex.randomimage.AdsConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the "Ads" array of the ad configuration into AdsConfig, the last entry winning, as
 * SplashActivity does with the bundled file.
 */
public final class AdsResponseListener implements Response.Listener<JSONObject> {

    @Override
    public void onResponse(JSONObject response) {
        try {
            // A response without "Ads" throws here, before any field is touched, so AdsConfig
            // keeps its earlier values.
            JSONArray array = response.getJSONArray("Ads");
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
                // getInt needs a value that reads as a number; anything else throws JSONException
                // and stops the read at this field.
                AdsConfig.intervalInterstitial = object.getInt("interval_intertitial");
                AdsConfig.highPayingKeyword1 = object.getString("high_paying_keyword_1");
                AdsConfig.highPayingKeyword2 = object.getString("high_paying_keyword_2");
                AdsConfig.highPayingKeyword3 = object.getString("high_paying_keyword_3");
                AdsConfig.highPayingKeyword4 = object.getString("high_paying_keyword_4");
                AdsConfig.highPayingKeyword5 = object.getString("high_paying_keyword_5");
                // Read only to require the key: its value is not stored, but a missing key still
                // throws.
                object.getString("native_for_admob");
            }
        } catch (JSONException e) {
            // A failure mid-entry leaves the fields set before it in place. For example, if the
            // second of two entries lacks "link_redirect", statusApp comes from the second entry
            // and the rest from the first.
            Log.e("AdsResponseListener", "Bad ad configuration", e);
        }
    }
}
