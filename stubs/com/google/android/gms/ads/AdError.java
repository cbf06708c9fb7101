// Stand-in for the Google Mobile Ads SDK's ad error (the ad service is not rebuilt here).
package com.google.android.gms.ads;

public class AdError {
    public final int code;
    public final String message;

    /**
     * Google's AdError also takes a domain.
     */
    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
