// Stand-in for the consent SDK's internals, which are not served: only what app.ads uses.
package consent;

import android.app.Application;
import android.content.ContextWrapper;

/** The context a form's WebView is made with. */
public final class FormContext extends ContextWrapper {
    public FormContext(Application application) {
        super(application);
    }
}
