/*
 * Adds no params of its own, so buildParams yields an empty object.
 */
package analytics;

public final class DevicePropertiesParams extends BaseEvent {
}
