/*
 * Holds a media item read by Jackson, ignoring unknown JSON fields, and tells audio from video by
 * comparing its type string with the MediaTypes constants.
 */
package fi.melrivia.areena.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

import org.joda.time.Duration;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Media implements Serializable {
    private Boolean available;
    private String duration;
    private String id;
    private String type;

    public Media() {
    }

    public Boolean getAvailable() {
        return this.available;
    }

    public String getDuration() {
        return this.duration;
    }

    /**
     * Derived by parsing the duration string again on each call, so a malformed string throws here
     * too.
     */
    public long getDurationMillis() {
        return getParsedDuration().getMillis();
    }

    public String getId() {
        return this.id;
    }

    /**
     * Joda's Duration(Object) reads the seconds form PTa.bS, so PT90S gives 90 000 ms; a null
     * string gives zero, and other text throws IllegalArgumentException.
     */
    public Duration getParsedDuration() {
        return new Duration(this.duration);
    }

    public String getType() {
        return this.type;
    }

    /**
     * The constant is the receiver of equals, so a null type returns false instead of throwing.
     */
    public boolean isAudio() {
        return "AudioObject".equals(getType());
    }

    public boolean isVideo() {
        return "VideoObject".equals(getType());
    }

    /**
     * This constructor marks the media available and sets the duration string to "PT0S" (zero).
     */
    public Media(String id, String type) {
        this.id = id;
        this.type = type;
        this.available = Boolean.TRUE;
        this.duration = "PT0S";
    }

    public interface MediaTypes {
        public static final String AUDIO_OBJECT = "AudioObject";
        public static final String VIDEO_OBJECT = "VideoObject";
    }
}
