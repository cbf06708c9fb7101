/*
 * A change between two AppState values, which the tests hand to EventHandler.
 */
package analytics;

public final class StateTransition {
    public final AppState from;
    public final AppState to;

    public StateTransition(AppState from, AppState to) {
        this.from = from;
        this.to = to;
    }
}
