// Stand-in for the consent SDK's internals, which are not served: only what app.ads uses.
package consent;

/** Builds once through its source, then gives the same value. */
public final class CachingProvider<T> implements Provider<T> {
    public final Provider<T> source;
    public T value;

    private CachingProvider(Provider<T> source) {
        this.source = source;
    }

    public static <T> Provider<T> of(Provider<T> source) {
        return new CachingProvider<>(source);
    }

    @Override
    public synchronized T provide() {
        if (value == null) {
            value = source.provide();
        }
        return value;
    }
}
