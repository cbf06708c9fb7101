// Stand-in for the consent SDK's internals, which are not served: only what app.ads uses.
package consentapi;

/** Told of consent changes. */
public interface ConsentListener {
}
