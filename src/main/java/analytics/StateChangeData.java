/*
 * The AppState codes of a transition; FOREGROUND to BACKGROUND gives 1 and 2 in the tests.
 */
package analytics;

public final class StateChangeData {
    public final int from;
    public final int to;

    public StateChangeData(int from, int to) {
        this.from = from;
        this.to = to;
    }
}
