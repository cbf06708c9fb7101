package task;

import android.util.Log;

import androidx.navigation.t_2;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the "Ads" array of the ad configuration into t_2, the last entry winning, as SplashActivity
 * does with the bundled file.
 */
public final class AdsResponseListener implements Response.Listener<JSONObject> {

    @Override
    public void onResponse(JSONObject response) {
        try {
            JSONArray array = response.getJSONArray("Ads");
            for (int i = 0; i < array.length(); ++i) {
                JSONObject object = array.getJSONObject(i);
                t_2.y = object.getString("status_app");
                t_2.z = object.getString("link_redirect");
                t_2.l = object.getString("select_main_ads");
                t_2.m = object.getString("select_backup_ads");
                t_2.o = object.getString("main_ads_banner");
                t_2.n = object.getString("main_ads_intertitial");
                t_2.q = object.getString("backup_ads_banner");
                t_2.p = object.getString("backup_ads_intertitial");
                t_2.r = object.getString("initialize_sdk");
                t_2.s = object.getString("initialize_sdk_backup_ads");
                t_2.A = object.getInt("interval_intertitial");
                t_2.t = object.getString("high_paying_keyword_1");
                t_2.u = object.getString("high_paying_keyword_2");
                t_2.v = object.getString("high_paying_keyword_3");
                t_2.w = object.getString("high_paying_keyword_4");
                t_2.x = object.getString("high_paying_keyword_5");
                object.getString("native_for_admob");
            }
        } catch (JSONException e) {
            Log.e("AdsResponseListener", "Bad ad configuration", e);
        }
    }
}
