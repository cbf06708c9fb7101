// Stand-in for the consent SDK's internals, which are not served: only what app.ads uses.
package util;

public final class Checks {
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
