/*
 * Produces a codec of T for the version number passed to create.
 */
package analytics;

public interface Factory<T> {
    Codec<T> create(int version);
}
