package com.applovin.impl.mediation.ads;

import consent.ConsentError;
import consentapi.FormLoadFailureListener;

/**
 * The consent form's load-failure listener: reports the error it gets.
 */
public final class c_2 implements FormLoadFailureListener {
    @Override
    public void onFormLoadFailure(ConsentError error) {
        error.report();
    }
}
