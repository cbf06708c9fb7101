// Stand-in for the consent SDK's internals, which are not served: only what app.ads uses.
package consent;

import java.util.concurrent.atomic.AtomicReference;

/** The form page the consent server gave, and builders for forms of it. */
public final class FormLoader {
    public final AtomicReference<FormContent> formContent = new AtomicReference<>();
    public final Provider<FormComponentBuilder> builderProvider;

    public FormLoader(Provider<FormComponentBuilder> builderProvider) {
        this.builderProvider = builderProvider;
    }
}
