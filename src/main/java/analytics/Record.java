/*
 * Immutable holder pairing a name, a flag, a count and a RecordEntry, all set once by the
 * constructor.
 */
package analytics;

public final class Record {
    public final boolean flag;
    public final int count;
    public final String name;
    public final RecordEntry entry;
    public Record(String name, boolean flag, int count, RecordEntry entry) {
        this.name = name;
        this.flag = flag;
        this.count = count;
        this.entry = entry;
    }
}
