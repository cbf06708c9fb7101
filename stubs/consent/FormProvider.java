// Stand-in for the consent SDK's internals, which are not served: only what app.ads uses.
package consent;

import android.app.Application;

/** Makes the form; the config, context and executor providers are not needed by this stand-in. */
public final class FormProvider implements Provider<ConsentDialogForm> {
    public final Provider<Application> application;
    public final Provider<FormContent> formContentProvider;
    public final FormWebViewFactory webViewFactory;

    public FormProvider(Provider<Application> application, Provider<FormConfig> configProvider,
            Provider<FormContext> contextProvider, Provider<WorkExecutor> executorProvider,
            Provider<FormContent> formContentProvider, FormWebViewFactory webViewFactory) {
        this.application = application;
        this.formContentProvider = formContentProvider;
        this.webViewFactory = webViewFactory;
    }

    @Override
    public ConsentDialogForm provide() {
        return new ConsentDialogForm(application.provide(), webViewFactory, formContentProvider.provide());
    }
}
