/*
 * Passes the failure straight to the error's own report method and does nothing else.
 */
package app.ads;

import consent.ConsentError;
import consentapi.FormLoadFailureListener;

/**
 * The consent form's load-failure listener: reports the error it gets.
 */
public final class FormLoadFailureReporter implements FormLoadFailureListener {
  @Override
  public void onFormLoadFailure(ConsentError error) {
    error.report();
  }
}
