// Stand-in for the Google Mobile Ads SDK's full-screen ad callback (the ad service is not rebuilt
// here): the SDK calls these as a full-screen ad is shown, fails to show or is dismissed.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
