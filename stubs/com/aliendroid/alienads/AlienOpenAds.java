// Stand-in for the ad library's app-open ad state (the ad service is not rebuilt here): only the
// members that app.ads and SplashActivity use.
package com.aliendroid.alienads;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.ads.appopen.AppOpenAd;

public class AlienOpenAds {
    /** The loaded ad, null while none is. */
    public static AppOpenAd d;
    /** The ad unit id. */
    public static String e;
    /** The context ads are loaded with. */
    public static Context f;
    /** Whether an ad is showing. */
    public static boolean g;
    /** The callback that stores the next loaded ad. */
    public static AppOpenAd.AppOpenAdLoadCallback h;

    /** When the ad was loaded, in milliseconds. */
    public long c;
    public final Application application;

    public AlienOpenAds(Application application) {
        this.application = application;
    }

    /** Whether an ad is loaded. */
    public boolean h() {
        return d != null;
    }
}
