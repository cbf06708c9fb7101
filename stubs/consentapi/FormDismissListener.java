// Stand-in for the consent SDK's internals, which are not served: only what app.ads uses.
package consentapi;

/** Told when a shown form was dismissed. */
public interface FormDismissListener {
    void retry();
}
