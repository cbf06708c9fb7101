/*
 * Carries no params of its own; the tests wrap it in a SessionInfoEvent.
 */
package analytics;

public final class SessionInfoParams extends BaseEvent {
}
