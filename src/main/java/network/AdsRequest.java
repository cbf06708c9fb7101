/*
 * url is read when the constructor runs, so changing it affects only requests built afterwards.
 * The GET sends no body, and Volley hands the parsed object or the error to the two listeners.
 */
package network;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * GET of the online ad configuration, a JSON object with the same "Ads" array as the bundled
 * wallpaper.json.
 */
public final class AdsRequest extends JsonObjectRequest {
    /** Where the configuration is served; runs and tests point it at a server of their own. */
    public static String url = "https://appmaker.example/wallpaper.json";

    public AdsRequest(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(Request.Method.GET, url, null, listener, errorListener);
    }
}
