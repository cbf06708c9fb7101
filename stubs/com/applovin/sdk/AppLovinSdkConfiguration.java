// Stand-in for the AppLovin SDK's configuration (the ad service is not rebuilt here): no consent
// dialog state is ever known.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {

    public enum ConsentDialogState {
        UNKNOWN, APPLIES, DOES_NOT_APPLY
    }

    public ConsentDialogState getConsentDialogState() {
        // Always UNKNOWN, unlike AppLovin's server-given state.
        return ConsentDialogState.UNKNOWN;
    }
}
