/*
 * A pending frame carrying the state codes plus an int flags value.
 */
package analytics;

public final class StateChangeFrame extends PendingFrame {
    public final StateChangeData data;
    public final int flags;

    public StateChangeFrame(StateChangeData data, int flags) {
        this.data = data;
        this.flags = flags;
    }
}
