// Stand-in for the consent SDK's internals, which are not served: only what app.ads uses.
package consentapi;

import consent.ConsentError;

/** Told when a form could not be loaded. */
public interface FormLoadFailureListener {
    void onFormLoadFailure(ConsentError error);
}
