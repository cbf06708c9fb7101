/*
 * Converts a StateTransition into from and to codes and dispatches them as a frame through the
 * shared FrameDispatcher.
 */
package analytics;

public final class EventHandler implements ObjectHandler {
    @Override
    public final void handle(Object obj) {
        // Any other object type throws ClassCastException here.
        StateTransition transition = (StateTransition) obj;
        int from = transition.from.code;
        int to = transition.to.code;
        StateChangeData data = new StateChangeData(from, to);
        StateChangeFrame frame = new StateChangeFrame(data, 0);
        FrameDispatcher.getInstance().dispatch(frame);
    }
}
