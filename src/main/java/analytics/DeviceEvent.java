/*
 * Tags device-property parameters with the DEVICE_PROPERTIES event type.
 */
package analytics;

public final class DeviceEvent extends TypedEvent {
    public DeviceEvent(DevicePropertiesParams params) {
        super(params);
    }
    @Override
    public final EventType getType() {
        return EventType.DEVICE_PROPERTIES;
    }
}
