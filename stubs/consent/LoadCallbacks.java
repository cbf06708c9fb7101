// Stand-in for the consent SDK's internals, which are not served: only what app.ads uses.
package consent;

import consentapi.FormLoadFailureListener;
import consentapi.FormLoadListener;

/** The listeners of one form load; exactly one of them is told. */
public final class LoadCallbacks {
    public final FormLoadListener success;
    public final FormLoadFailureListener failure;

    public LoadCallbacks(FormLoadListener success, FormLoadFailureListener failure) {
        this.success = success;
        this.failure = failure;
    }
}
