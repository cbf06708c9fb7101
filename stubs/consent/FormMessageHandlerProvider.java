// Stand-in for the consent SDK's internals, which are not served: only what app.ads uses.
package consent;

import android.app.Application;

/** Makes the handler of a form's page messages; context, environment and executor are not needed here. */
public final class FormMessageHandlerProvider implements Provider<FormMessageHandler> {
    public final Provider<ConsentStorage> storageProvider;
    public final Provider<ConsentDialogForm> formProvider;

    public FormMessageHandlerProvider(Provider<Application> application, Provider<FormContext> contextProvider,
            Provider<ConsentStorage> storageProvider, ConsentEnvironment environment,
            Provider<ConsentDialogForm> formProvider, Provider<WorkExecutor> executorProvider) {
        this.storageProvider = storageProvider;
        this.formProvider = formProvider;
    }

    @Override
    public FormMessageHandler provide() {
        return new FormMessageHandler(storageProvider, formProvider);
    }
}
