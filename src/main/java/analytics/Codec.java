package analytics;

/**
 * Reads and writes values of type T.
 */
public interface Codec<T> {
}
