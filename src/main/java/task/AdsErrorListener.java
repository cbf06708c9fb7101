/*
 * The fallback feeds the bundled JSON through a new AdsResponseListener, so both paths fill
 * AdsConfig with the same parsing. An unreadable asset or invalid JSON shows a second toast and
 * leaves AdsConfig unchanged.
 */
package task;

import android.app.Activity;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A failed configuration request: shows the error in a long toast, then falls back to the bundled
 * wallpaper.json so that the screens always find a configuration.
 */
public final class AdsErrorListener implements Response.ErrorListener {
    public final Activity activity;

    public AdsErrorListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The toast comes first, so the user sees the network error even when the fallback works.
        Toast.makeText(activity, error.toString(), Toast.LENGTH_LONG).show();
        try (InputStream is = activity.getAssets().open("wallpaper.json")) {
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            new AdsResponseListener().onResponse(new JSONObject(new String(buffer, StandardCharsets.UTF_8)));
        } catch (IOException | JSONException e) {
            Toast.makeText(activity, e.toString(), Toast.LENGTH_LONG).show();
        }
    }
}
