// Stand-in for the consent SDK's internals, which are not served: only what app.ads uses.
package consent;

import android.util.Log;

public final class ConsentError {
    public final int code;
    public final String message;

    public ConsentError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public void report() {
        Log.w("ConsentError", code + ": " + message);
    }
}
