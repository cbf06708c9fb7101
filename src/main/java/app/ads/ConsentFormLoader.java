/*
 * Builds a consent form by wiring its providers by hand, loads its HTML into a new WebView and
 * arms a timeout, leaving display to ConsentFormShower. The static consentState is shared:
 * ConsentFormShower reads it to decide whether to show. FormRetryCallback calls loadAndShowForm
 * again after a dismissal or a failed show, so loading and showing can repeat as a cycle.
 */
package app.ads;

import consent.CachingProvider;
import consent.ConsentDialogForm;
import consent.ConsentEnvironment;
import consent.ConsentError;
import consent.ConsentSdk;
import consent.ConsentState;
import consent.ConsentStorage;
import consent.DelegateProvider;
import consent.FormComponentBuilder;
import consent.FormConfig;
import consent.FormContent;
import consent.FormContext;
import consent.FormContextProvider;
import consent.FormLoader;
import consent.FormMessageHandler;
import consent.FormMessageHandlerProvider;
import consent.FormProvider;
import consent.FormWebView;
import consent.FormWebViewClient;
import consent.FormWebViewFactory;
import consent.Handlers;
import consent.InstanceProvider;
import consent.LoadCallbacks;
import consent.Provider;
import consent.SdkComponent;
import consent.WorkExecutor;
import consentapi.ConsentListener;
import tasks.FormTimeout;
import util.Checks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

public final class ConsentFormLoader {

  public static ConsentListener listener;

  /**
   * ConsentFormShower.show reads the stored consent status through this field without a null
   * check, so it must be assigned before show runs.
   */
  public static ConsentState consentState;

  public static void loadAndShowForm(Activity activity) {
    ConsentFormShower formShower = new ConsentFormShower(activity);
    // Each call creates a fresh shower and failure reporter bound to this activity; both are
    // registered on the form's load callbacks further down.
    FormLoadFailureReporter failureListener = new FormLoadFailureReporter();

    FormLoader component = ConsentSdk.get(activity).formLoader();
    // The thread check runs after ConsentSdk.get, so that lookup still happens even when the call
    // comes from another thread and throws.
    if (Looper.myLooper() != Looper.getMainLooper()) {
      throw new IllegalStateException("Method must be call on main thread.");
    }
    FormContent formContent = component.formContent.get();
    // A null form content is reported as error 3, and nothing is loaded and no timeout is posted.
    if (formContent == null) {
      new ConsentError(3, "No available form can be built.").report();
    } else {
      // Wire up the form's dependencies by hand, then load its HTML into a new WebView.
      FormComponentBuilder builder = component.builderProvider.provide();
      builder.formContent = formContent;
      SdkComponent sdkComponent = (SdkComponent) builder.component;
      InstanceProvider applicationProvider = sdkComponent.applicationProvider;
      Provider contextProvider = CachingProvider.of(new FormContextProvider(applicationProvider));
      InstanceProvider formContentProvider = new InstanceProvider(formContent);
      // The message handler needs the form, while the form needs the web view factory built from
      // that handler; the empty delegate breaks this cycle and is filled once formProvider exists.
      DelegateProvider formDelegate = new DelegateProvider<>();
      InstanceProvider application = sdkComponent.applicationProvider;
      Provider<ConsentStorage> storageProvider = sdkComponent.storageProvider;
      ConsentEnvironment environment = sdkComponent.environment;
      Provider<WorkExecutor> executorProvider = sdkComponent.executorProvider;
      FormMessageHandlerProvider messageHandlerProvider = new FormMessageHandlerProvider(
          application, contextProvider, storageProvider, environment, formDelegate, executorProvider);
      FormWebViewFactory webViewFactory = new FormWebViewFactory(contextProvider, messageHandlerProvider);
      Provider<FormConfig> configProvider = sdkComponent.configProvider;
      Provider formProvider = CachingProvider.of(new FormProvider(
          application, configProvider, contextProvider, executorProvider, formContentProvider, webViewFactory));
      // The delegate was created just above and is still empty here; the check enforces that it is
      // assigned only once.
      if (formDelegate.delegate != null) {
        throw new IllegalStateException();
      }
      formDelegate.delegate = formProvider;
      // Resolving through the delegate builds the form from formProvider; the cast assumes that
      // provider yields a ConsentDialogForm.
      ConsentDialogForm form = (ConsentDialogForm) formDelegate.provide();
      FormWebViewFactory formWebViewFactory = (FormWebViewFactory) form.webViewFactory;
      FormContext context = formWebViewFactory.contextProvider.provide();
      Handler handler = Handlers.main;
      Checks.checkNotNull(handler);
      FormMessageHandler messageHandler =
          ((FormMessageHandlerProvider) formWebViewFactory.messageHandlerProvider).provide();
      FormWebView webView = new FormWebView(context, handler, messageHandler);
      form.webView = webView;
      // A transparent WebView background lets the translucent dialog that ConsentFormShower uses
      // show the activity behind the form, and JavaScript is enabled for the form's page.
      webView.setBackgroundColor(0);
      webView.getSettings().setJavaScriptEnabled(true);
      webView.setWebViewClient(new FormWebViewClient(webView));
      // Both listeners are attached before the HTML starts loading, so the load outcome can reach
      // formShower or failureListener.
      form.loadCallbacks.set(new LoadCallbacks(formShower, failureListener));
      WebView formWebView = form.webView;
      FormContent content = form.formContent;
      // The page is loaded from a string with the form's base URL, so relative references inside
      // the HTML resolve against that URL.
      formWebView.loadDataWithBaseURL(content.baseUrl, content.html, "text/html", "UTF-8", null);
      // Fires if the form has not finished loading after 10 seconds.
      handler.postDelayed(new FormTimeout(form), 10000L);
    }
  }
}
