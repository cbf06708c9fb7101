/*
 * A lazily created singleton whose fields start at zero. The tests show ActivityTracker.start
 * filling startTime and memoryUsed from a cursor row such as 11, 22, 33.
 */
package analytics;

/**
 * The memory baseline that ActivityTracker takes at start: when, and how much heap and system
 * memory were in use then.
 */
public final class MemoryTracker {
    public static MemoryTracker instance;
    /** The process's start as this library first sees it, in milliseconds. */
    public static final long appStartTime = System.currentTimeMillis();
    public MemoryListener listener;
    public long startTime;
    public long heapUsed;
    public long memoryUsed;

    public static synchronized MemoryTracker getInstance() {
        if (instance == null) {
            instance = new MemoryTracker();
        }
        return instance;
    }
}
