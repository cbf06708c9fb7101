// Stand-in for the consent SDK's internals, which are not served: only what app.ads uses.
package tasks;

import consent.ConsentDialogForm;
import consent.ConsentError;
import consent.LoadCallbacks;

/** Posted when a form starts loading: a form still not loaded goes to its failure listener. */
public final class FormTimeout implements Runnable {
    public final ConsentDialogForm form;

    public FormTimeout(ConsentDialogForm form) {
        this.form = form;
    }

    @Override
    public void run() {
        LoadCallbacks callbacks = form.loadCallbacks.getAndSet(null);
        if (callbacks != null) {
            callbacks.failure.onFormLoadFailure(new ConsentError(4, "Web view timed out."));
        }
    }
}
