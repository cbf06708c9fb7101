// Stand-in for the consent SDK's internals, which are not served: only what app.ads uses.
package consent;

import android.content.SharedPreferences;

/** Where the consent answer is kept, under "consent_status". */
public final class ConsentStorage {
    public final SharedPreferences preferences;

    public ConsentStorage(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
