// Stand-in for the consent SDK's internals, which are not served: only what app.ads uses.
package consent;

import android.app.Application;
import android.content.Context;

/** The consent SDK of the process. */
public final class SdkComponent {
    public final InstanceProvider<Application> applicationProvider;
    public final Provider<ConsentStorage> storageProvider;
    public final ConsentEnvironment environment = new ConsentEnvironment();
    public final Provider<WorkExecutor> executorProvider = new InstanceProvider<>(new WorkExecutor());
    public final Provider<FormConfig> configProvider = new InstanceProvider<>(new FormConfig());
    public final FormLoader loader = new FormLoader(new Provider<FormComponentBuilder>() {
        @Override
        public FormComponentBuilder provide() {
            return new FormComponentBuilder(SdkComponent.this);
        }
    });

    public SdkComponent(Application application) {
        applicationProvider = new InstanceProvider<>(application);
        storageProvider = new InstanceProvider<>(
                new ConsentStorage(application.getSharedPreferences("consent", Context.MODE_PRIVATE)));
    }

    public FormLoader formLoader() {
        return loader;
    }
}
