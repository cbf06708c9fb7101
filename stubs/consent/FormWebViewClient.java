// Stand-in for the consent SDK's internals, which are not served: only what app.ads uses.
package consent;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/** When the form's page has finished loading, its load callbacks are taken once and told. */
public final class FormWebViewClient extends WebViewClient {
    public final FormWebView webView;

    public FormWebViewClient(FormWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        ConsentDialogForm form = webView.messageHandler.formProvider.provide();
        LoadCallbacks callbacks = form.loadCallbacks.getAndSet(null);
        if (callbacks != null) {
            callbacks.success.show(form);
        }
    }
}
