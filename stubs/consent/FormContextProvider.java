// Stand-in for the consent SDK's internals, which are not served: only what app.ads uses.
package consent;

import android.app.Application;

public final class FormContextProvider implements Provider<FormContext> {
    public final Provider<Application> applicationProvider;

    public FormContextProvider(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public FormContext provide() {
        return new FormContext(applicationProvider.provide());
    }
}
