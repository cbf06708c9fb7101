/*
 * Each call returns a new list codec over DataItem.ItemCodec and ignores its int argument.
 */
package analytics;

import java.util.List;

public final class ListFactory implements Factory<List<DataItem>> {
    @Override
    public final Codec<List<DataItem>> create(int i) {
        return new ListCodec<>(new DataItem.ItemCodec());
    }
}
