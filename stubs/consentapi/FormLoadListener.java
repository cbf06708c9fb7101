// Stand-in for the consent SDK's internals, which are not served: only what app.ads uses.
package consentapi;

import consent.ConsentDialogForm;

/** Told when a form has loaded. */
public interface FormLoadListener {
    void show(ConsentDialogForm form);
}
