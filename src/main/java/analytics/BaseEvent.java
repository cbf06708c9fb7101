/*
 * The base buildParams returns a fresh, empty JSONObject on every call, so each caller gets its
 * own object to fill.
 */
package analytics;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Event params: each subclass adds its own to the object built here.
 */
public class BaseEvent {
    public JSONObject buildParams() throws JSONException {
        return new JSONObject();
    }
}
