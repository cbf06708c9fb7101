/*
 * Listens for AppLovin SDK initialization; onSdkInitialized queries getConsentDialogState, and
 * again when the result differs from APPLIES, with no other effect.
 */
package app.ads;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

public final class SdkInitListener implements AppLovinSdk.SdkInitializationListener {

        @Override
        public final void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                // The consent dialog state is read but not acted upon.
                if (configuration.getConsentDialogState() != AppLovinSdkConfiguration.ConsentDialogState.APPLIES) {
                        configuration.getConsentDialogState();
                }
        }

}
