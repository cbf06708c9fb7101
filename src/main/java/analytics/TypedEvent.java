/*
 * Pairs params with a type that each subclass fixes through getType.
 */
package analytics;

/**
 * Event params under an event type.
 */
public abstract class TypedEvent {
    public final BaseEvent params;

    public TypedEvent(BaseEvent params) {
        this.params = params;
    }

    public abstract EventType getType();
}
