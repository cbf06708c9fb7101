/*
 * Adds fixed consent values to the base parameters: not in GDPR scope, with an empty
 * consent-strings object.
 */
package analytics;

import org.json.JSONException;
import org.json.JSONObject;

public final class GdprParams extends BaseEvent {
    @Override
    public final JSONObject buildParams() throws JSONException {
        JSONObject params = super.buildParams();
        params.put("fl.consent.isGdprScope", false);
        params.put("fl.consent.strings", new JSONObject());
        return params;
    }
}
