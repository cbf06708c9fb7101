// Stand-in for the consent SDK's internals, which are not served: only what app.ads uses.
package consent;

import android.app.Application;
import android.app.Dialog;

import consentapi.FormDismissListener;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/** One consent form: its page, its WebView and, once shown, its dialog. */
public final class ConsentDialogForm {
    public final Application application;
    public final FormWebViewFactory webViewFactory;
    public final FormContent formContent;
    public FormWebView webView;
    public Dialog dialog;
    public final AtomicReference<LoadCallbacks> loadCallbacks = new AtomicReference<>();
    public final AtomicBoolean showCalled = new AtomicBoolean();
    public final AtomicReference<FormLifecycleCallbacks> lifecycleCallbacks = new AtomicReference<>();
    public final ShowingActivity activityTracker = new ShowingActivity();
    public final AtomicReference<FormDismissListener> dismissListener = new AtomicReference<>();

    public ConsentDialogForm(Application application, FormWebViewFactory webViewFactory, FormContent formContent) {
        this.application = application;
        this.webViewFactory = webViewFactory;
        this.formContent = formContent;
    }

    /** Closes the dialog and forgets the activity and lifecycle callbacks it was shown with. */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        FormLifecycleCallbacks callbacks = lifecycleCallbacks.getAndSet(null);
        if (callbacks != null) {
            application.unregisterActivityLifecycleCallbacks(callbacks);
        }
        activityTracker.activity = null;
    }
}
