/*
 * Holds only the nested ItemCodec, which ListFactory.create(1) uses for list elements.
 */
package analytics;

public final class DataItem {
    public static final class ItemCodec implements Codec<DataItem> {
    }
}
