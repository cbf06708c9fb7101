// Stand-in for the consent SDK's internals, which are not served: only what app.ads uses.
package consentapi;

/** A callback that holds an activity. */
public interface ActivityCallback {
}
