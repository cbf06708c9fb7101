package analytics;

import java.util.Comparator;

/**
 * Treats every pair as equal, so stable sorts keep the input order.
 */
public final class ZeroComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return 0;
    }
}
