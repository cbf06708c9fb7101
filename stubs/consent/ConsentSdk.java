// Stand-in for the consent SDK's internals, which are not served: only what app.ads uses.
package consent;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The process's consent SDK. The consent server's part is a plain stand-in: a user with no stored
 * answer must give consent ("consent_status" 2, required), and the form is FORM_HTML.
 */
public final class ConsentSdk {
    public static final int STATUS_REQUIRED = 2;
    public static final String BASE_URL = "https://consent.example/form/";
    public static final String FORM_HTML = "<html><body><p>We and our partners use data to show you ads.</p>"
            + "<button onclick=\"consentBridge.postMessage('consent')\">Consent</button>"
            + "<button onclick=\"consentBridge.postMessage('do_not_consent')\">Do not consent</button>"
            + "<script>function onConsentEvent(name, args) {}</script></body></html>";
    public static SdkComponent component;

    public static synchronized SdkComponent get(Context context) {
        if (component == null) {
            component = new SdkComponent((Application) context.getApplicationContext());
            SharedPreferences preferences = component.storageProvider.provide().preferences;
            if (!preferences.contains("consent_status")) {
                preferences.edit().putInt("consent_status", STATUS_REQUIRED).apply();
            }
            component.loader.formContent.set(new FormContent(BASE_URL, FORM_HTML));
        }
        return component;
    }
}
