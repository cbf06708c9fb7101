// Stand-in for the consent SDK's internals, which are not served: only what app.ads uses.
package consent;

import android.os.Handler;
import android.os.Looper;

public final class Handlers {
    public static Handler main = new Handler(Looper.getMainLooper());
}
