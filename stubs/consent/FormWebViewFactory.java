// Stand-in for the consent SDK's internals, which are not served: only what app.ads uses.
package consent;

/** What a form's WebView is made from. */
public final class FormWebViewFactory {
    public final Provider<FormContext> contextProvider;
    public final Provider<FormMessageHandler> messageHandlerProvider;

    public FormWebViewFactory(Provider<FormContext> contextProvider, Provider<FormMessageHandler> messageHandlerProvider) {
        this.contextProvider = contextProvider;
        this.messageHandlerProvider = messageHandlerProvider;
    }
}
