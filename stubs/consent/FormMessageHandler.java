// Stand-in for the consent SDK's internals, which are not served: only what app.ads uses.
package consent;

import consentapi.FormDismissListener;

/**
 * Handles the answer that the form's page sends: consent is stored as obtained ("consent_status"
 * 3), the form is dismissed and its dismiss listener told.
 */
public final class FormMessageHandler {
    public static final int STATUS_OBTAINED = 3;
    public final Provider<ConsentStorage> storageProvider;
    public final Provider<ConsentDialogForm> formProvider;

    public FormMessageHandler(Provider<ConsentStorage> storageProvider, Provider<ConsentDialogForm> formProvider) {
        this.storageProvider = storageProvider;
        this.formProvider = formProvider;
    }

    public void onAnswer(String answer) {
        storageProvider.provide().preferences.edit().putInt("consent_status", STATUS_OBTAINED).apply();
        ConsentDialogForm form = formProvider.provide();
        form.dismiss();
        FormDismissListener listener = form.dismissListener.getAndSet(null);
        if (listener != null) {
            listener.retry();
        }
    }
}
