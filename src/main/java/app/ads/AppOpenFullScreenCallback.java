/*
 * Reacts to an app open ad's full-screen events by updating static fields on AlienOpenAds. Showing
 * sets AlienOpenAds.g to true. Dismissal clears g and drops the ad held in AlienOpenAds.d. Then,
 * unless ads.h() returns true, it loads a replacement whose AppOpenLoadCallback stores the new ad
 * back into d.
 */
package app.ads;

import com.aliendroid.alienads.AlienOpenAds;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenFullScreenCallback extends FullScreenContentCallback {
    public final AlienOpenAds ads;

    public AppOpenFullScreenCallback(AlienOpenAds ads) {
        this.ads = ads;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        AlienOpenAds.d = null;
        AlienOpenAds.g = false;

        if (!ads.h()) {
            // Load the next app open ad
            AlienOpenAds.h = new AppOpenLoadCallback(ads);
            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(AlienOpenAds.f, AlienOpenAds.e, request, 1, AlienOpenAds.h);
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        AlienOpenAds.g = true;
    }
}
