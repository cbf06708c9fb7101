/*
 * Holds an Activity behind the ActivityCallback interface as a public final field.
 */
package app.ads;

import android.app.Activity;

import consentapi.ActivityCallback;

public final class ActivityHolder implements ActivityCallback {
  public final Activity activity;

  public ActivityHolder(Activity activity) {
    this.activity = activity;
  }
}
