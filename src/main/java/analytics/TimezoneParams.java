/*
 * Adds the time zone to the base parameters when one is present.
 */
package analytics;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class TimezoneParams extends BaseEvent {
    public final String timezone;
    public TimezoneParams(String timezone) {
        // A null time zone becomes an empty string, which buildParams then omits.
        this.timezone = timezone == null ? "" : timezone;
    }
    @Override
    public final JSONObject buildParams() throws JSONException {
        JSONObject params = super.buildParams();
        String timezone = this.timezone;
        if (!TextUtils.isEmpty(timezone)) {
            params.put("fl.timezone.value", timezone);
        }
        return params;
    }
}
