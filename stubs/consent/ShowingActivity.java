// Stand-in for the consent SDK's internals, which are not served: only what app.ads uses.
package consent;

import android.app.Activity;

/** The activity a form is shown over, while it is. */
public final class ShowingActivity {
    public Activity activity;
}
