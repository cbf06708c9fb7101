// Stand-in for the ad library's interstitials (the ad services are not rebuilt here): each call
// writes one log line naming the network and the unit id, and shows nothing.
package ads;

import android.app.Activity;
import android.util.Log;

public final class InterstitialAds {
    public static final String TAG = "InterstitialAds";

    public static void showInterstitialAdmob(Activity activity, String backupNetwork, String unitId,
            String backupUnitId, int interval, String keyword1, String keyword2, String keyword3,
            String keyword4, String keyword5) {
        Log.i(TAG, "ADMOB " + unitId);
    }

    public static void showInterstitialAppLovinDiscovery(Activity activity, String backupNetwork,
            String unitId, String backupUnitId, int interval) {
        Log.i(TAG, "APPLOVIN-D " + unitId);
    }

    public static void showInterstitialAppLovinMax(Activity activity, String backupNetwork, String unitId,
            String backupUnitId, int interval) {
        Log.i(TAG, "APPLOVIN-M " + unitId);
    }

    public static void showInterstitialIronSource(Activity activity, String backupNetwork, String unitId,
            String backupUnitId, int interval) {
        Log.i(TAG, "IRON " + unitId);
    }

    public static void showInterstitialStartApp(Activity activity, String backupNetwork, String unitId,
            String backupUnitId, int interval) {
        Log.i(TAG, "STARTAPP " + unitId);
    }
}
