/*
 * Immutable event holding one availability flag set in the constructor. toString prints it under
 * the prefix CastStateEvent.
 */
package fi.melrivia.areena.event.chromecast;

/**
 * Event when Chromecast devices become available or unavailable.
 */
public class CastDeviceAvailabilityChangeEvent {
    public final boolean available;

    public CastDeviceAvailabilityChangeEvent(boolean available) {
        this.available = available;
    }

    @Override
    public String toString() {
        return "CastStateEvent{" +
                "available=" + available +
                '}';
    }
}
