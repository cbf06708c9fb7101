/*
 * The two event kinds that TypedEvent.getType reports; the tests check device and session events.
 */
package analytics;

public enum EventType {
    DEVICE_PROPERTIES,
    SESSION_INFO
}
