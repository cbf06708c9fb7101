/*
 * Tags session-info parameters with the SESSION_INFO event type.
 */
package analytics;

public final class SessionInfoEvent extends TypedEvent {
    public SessionInfoEvent(SessionInfoParams params) {
        super(params);
    }
    @Override
    public final EventType getType() {
        return EventType.SESSION_INFO;
    }
}
