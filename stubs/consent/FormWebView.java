// Stand-in for the consent SDK's internals, which are not served: only what app.ads uses.
package consent;

import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * The WebView of a form: its page posts answers to window.consentBridge, which hands them to the
 * FormMessageHandler on the handler's thread; sendEvent calls the page's onConsentEvent(name, args).
 */
public final class FormWebView extends WebView {
    public final Handler handler;
    public final FormMessageHandler messageHandler;

    public FormWebView(FormContext context, Handler handler, FormMessageHandler messageHandler) {
        super(context);
        this.handler = handler;
        this.messageHandler = messageHandler;
        addJavascriptInterface(new Bridge(), "consentBridge");
    }

    public final class Bridge {
        @JavascriptInterface
        public void postMessage(final String answer) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    messageHandler.onAnswer(answer);
                }
            });
        }
    }

    public void sendEvent(String name, String args) {
        evaluateJavascript("onConsentEvent(" + JSONObject.quote(name) + ", " + JSONObject.quote(args) + ")", null);
    }
}
