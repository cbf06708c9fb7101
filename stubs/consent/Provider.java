// Stand-in for the consent SDK's internals, which are not served: only what app.ads uses.
package consent;

public interface Provider<T> {
    T provide();
}
