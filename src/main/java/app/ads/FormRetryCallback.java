/*
 * Restarts the consent cycle: retry reloads and reshows the form for the stored activity through
 * ConsentFormLoader.
 */
package app.ads;

import android.app.Activity;

import consentapi.FormDismissListener;

public final class FormRetryCallback implements FormDismissListener {

  public final Activity activity;

  public FormRetryCallback(Activity activity) {
    this.activity = activity;
  }

  @Override
  public void retry() {
    ConsentFormLoader.loadAndShowForm(activity);
  }
}
