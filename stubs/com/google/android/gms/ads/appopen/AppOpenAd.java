// Stand-in for the Google Mobile Ads SDK's app-open ad (the ad service is not rebuilt here): a load
// always succeeds at once with an ad that shows nothing.
package com.google.android.gms.ads.appopen;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class AppOpenAd {

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {
        }

        public void onAdFailedToLoad(LoadAdError error) {
        }
    }

    public static void load(Context context, String adUnitId, AdRequest request, int orientation,
            AppOpenAdLoadCallback callback) {
        // Succeeds at once here; Google's SDK loads asynchronously and may fail.
        callback.onAdLoaded(new AppOpenAd());
    }
}
