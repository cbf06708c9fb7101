// Stand-in for the consent SDK's internals, which are not served: only what app.ads uses.
package consent;

/** A form page: its HTML and the base URL it loads under. */
public final class FormContent {
    public final String baseUrl;
    public final String html;

    public FormContent(String baseUrl, String html) {
        this.baseUrl = baseUrl;
        this.html = html;
    }
}
