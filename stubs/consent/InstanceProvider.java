// Stand-in for the consent SDK's internals, which are not served: only what app.ads uses.
package consent;

/** Gives the instance it was made with. */
public final class InstanceProvider<T> implements Provider<T> {
    public final T instance;

    public InstanceProvider(T instance) {
        this.instance = instance;
    }

    @Override
    public T provide() {
        return instance;
    }
}
