// Stand-in for the ad library's banners (the ad services are not rebuilt here): each call writes
// one log line naming the network and the unit id, and shows nothing in the layout.
package ads;

import android.app.Activity;
import android.util.Log;
import android.widget.RelativeLayout;

public final class BannerAds {
    public static final String TAG = "BannerAds";

    public static void showBannerAdmob(Activity activity, RelativeLayout layout, String backupNetwork,
            String unitId, String backupUnitId, String keyword1, String keyword2, String keyword3,
            String keyword4, String keyword5) {
        Log.i(TAG, "ADMOB " + unitId);
    }

    public static void showBannerAppLovinDiscovery(Activity activity, RelativeLayout layout,
            String backupNetwork, String unitId, String backupUnitId) {
        Log.i(TAG, "APPLOVIN-D " + unitId);
    }

    public static void showBannerAppLovinMax(Activity activity, RelativeLayout layout, String backupNetwork,
            String unitId, String backupUnitId) {
        Log.i(TAG, "APPLOVIN-M " + unitId);
    }

    public static void showBannerIronSource(Activity activity, RelativeLayout layout, String backupNetwork,
            String unitId, String backupUnitId) {
        Log.i(TAG, "IRON " + unitId);
    }

    public static void showBannerStartApp(Activity activity, RelativeLayout layout, String backupNetwork,
            String backupUnitId) {
        Log.i(TAG, "STARTAPP " + backupUnitId);
    }
}
