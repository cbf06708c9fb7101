// Stand-in for the AppLovin SDK (the ad service is not rebuilt here): initialising it reports a
// configuration at once.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinSdk {
    public static AppLovinSdk instance;
    /** The configuration the SDK was initialised with, null before. */
    public AppLovinSdkConfiguration configuration;

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public void initializeSdk(SdkInitializationListener listener) {
        configuration = new AppLovinSdkConfiguration();
        // Called at once here; the real SDK calls back after initialising asynchronously.
        listener.onSdkInitialized(configuration);
    }
}
