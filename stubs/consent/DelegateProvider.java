// Stand-in for the consent SDK's internals, which are not served: only what app.ads uses.
package consent;

/** Gives what its delegate, set once later, gives. */
public final class DelegateProvider<T> implements Provider<T> {
    public Provider<T> delegate;

    @Override
    public T provide() {
        return delegate.provide();
    }
}
