/*
 * Shows a loaded consent form in a full-screen translucent dialog, but only when the stored
 * consent_status equals ConsentSdk.STATUS_REQUIRED. A FormRetryCallback bound to the same activity
 * serves both as the dismiss listener and as the recovery when showing fails. Each dismissal or
 * failed show therefore reloads the form through ConsentFormLoader.
 */
package app.ads;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import consent.ConsentDialogForm;
import consent.ConsentError;
import consent.ConsentSdk;
import consent.FormLifecycleCallbacks;
import consentapi.FormLoadListener;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.Window;

public final class ConsentFormShower implements FormLoadListener {

  public final Activity activity;

  public ConsentFormShower(Activity activity) {
    this.activity = activity;
  }

@Override
public void show(ConsentDialogForm consentForm) {

  // An absent key reads as 0; any status other than STATUS_REQUIRED drops the form without a
  // retry.
  if (ConsentFormLoader.consentState.storage.preferences.getInt("consent_status", 0) != ConsentSdk.STATUS_REQUIRED) {
    return;
  }

  FormRetryCallback retryCallback = new FormRetryCallback(activity);


  if (!Looper.getMainLooper().equals(Looper.myLooper())) {
    throw new IllegalStateException("Method must be call on main thread.");
  }

  // compareAndSet makes showing one-shot per form; a second call reports error 3 and starts a
  // fresh load instead.
  if (!consentForm.showCalled.compareAndSet(false, true)) {
    new ConsentError(3, "ConsentForm#show can only be invoked once.").report();
    retryCallback.retry();
    return;
  }


  FormLifecycleCallbacks lifecycleCallback = new FormLifecycleCallbacks(consentForm, activity);

  consentForm.application.registerActivityLifecycleCallbacks(lifecycleCallback);
  consentForm.lifecycleCallbacks.set(lifecycleCallback);
  consentForm.activityTracker.activity = activity;
  Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
  dialog.setContentView(consentForm.webView);
  // Back presses and outside touches cannot close the dialog.
  dialog.setCancelable(false);
  Window window = dialog.getWindow();
  if (window == null) {
    new ConsentError(3, "Activity with null windows is passed in.").report();
    retryCallback.retry();
    return;
  }
  window.setLayout(MATCH_PARENT, MATCH_PARENT);
  window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
  consentForm.dismissListener.set(retryCallback);


  dialog.show();
  consentForm.dialog = dialog;


  // The page is told it is on screen only after the dialog is shown and stored on the form.
  consentForm.webView.sendEvent("UMP_messagePresented", "");
}
}
