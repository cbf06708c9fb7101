/*
 * Wraps the element codec it is given; ListFactory.create(1) builds one over DataItem.ItemCodec,
 * as the tests check.
 */
package analytics;

import java.util.List;

/**
 * A codec for lists, each element through the element codec.
 */
public final class ListCodec<T> implements Codec<List<T>> {
    public final Codec<T> elementCodec;

    public ListCodec(Codec<T> elementCodec) {
        this.elementCodec = elementCodec;
    }
}
