package fi.melrivia.areena.event.chromecast;

import fi.melrivia.areena.model.ICommonMediaInfo;

/**
 * Event to switch between cast and device playback
 */
public class CastSwitchEvent {
    /**
     * Media that was played last
     */
    public final ICommonMediaInfo lastMediaInfo;
    /**
     * Last playback position
     */
    public final int lastMediaPosition;

    public CastSwitchEvent(ICommonMediaInfo lastMediaInfo, int lastMediaPosition) {
        // Both values are stored unchecked. The media info may be null, and the position's unit is
        // not fixed here.
        this.lastMediaInfo = lastMediaInfo;
        this.lastMediaPosition = lastMediaPosition;
    }

    @Override
    public String toString() {
        return "CastSwitchEvent{" +
                "lastMediaInfo=" + lastMediaInfo +
                ", lastMediaPosition=" + lastMediaPosition +
                '}';
    }
}
