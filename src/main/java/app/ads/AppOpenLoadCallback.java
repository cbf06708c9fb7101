/*
 * Receives the result of an app open ad load: a loaded ad goes into the static AlienOpenAds.d and
 * the current time into ads.c, while failures change nothing.
 */
package app.ads;

import com.aliendroid.alienads.AlienOpenAds;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AlienOpenAds ads;

    public AppOpenLoadCallback(AlienOpenAds ads) {
        this.ads = ads;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
    }

    @Override
    public final void onAdLoaded(AppOpenAd ad) {
        AlienOpenAds.d = ad;
        ads.c = System.currentTimeMillis();
    }

}
