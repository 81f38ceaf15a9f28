/*
 * Immutable, serializable value holding a track's identity, dimensions, bitrate, audio channel and
 * sample settings, language, MIME type and frame rate, compared and hashed by all ten fields.
 */
package fi.melrivia.areena.player.exo;


import java.io.Serializable;
import java.util.Arrays;

public final class TrackFormat implements Serializable {

    public final String id;
    public final String label;
    public final int width;
    public final int height;
    public final int bitrate;
    public final int channelCount;
    public final int sampleRate;
    public final String language;
    public final String sampleMimeType;
    public final float frameRate;

    public TrackFormat(
        String id,
        String label,
        int width,
        int height,
        int bitrate,
        int channelCount,
        int sampleRate,
        String language,
        String sampleMimeType,
        float frameRate
    ) {
        this.id = id;
        this.label = label;
        this.width = width;
        this.height = height;
        this.bitrate = bitrate;
        this.channelCount = channelCount;
        this.sampleRate = sampleRate;
        // A null language is stored as "", so a format built with a null language equals one built
        // with an empty one; the other String fields may stay null and are compared with
        // Objects.equals.
        this.language = language != null ? language : "";
        this.sampleMimeType = sampleMimeType;
        this.frameRate = frameRate;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        TrackFormat that = (TrackFormat) obj;
        // frameRate goes through Float.compare, so NaN equals NaN while 0.0f and -0.0f differ,
        // which matches the Float hash used below.
        return width == that.width && height == that.height && bitrate == that.bitrate &&
            channelCount == that.channelCount && sampleRate == that.sampleRate &&
            Float.compare(that.frameRate, frameRate) == 0 &&
            java.util.Objects.equals(label, that.label) && java.util.Objects.equals(id, that.id) &&
            java.util.Objects.equals(language, that.language) && java.util.Objects.equals(sampleMimeType, that.sampleMimeType);
    }

    @Override
    public int hashCode() {
        // Hashes the same ten fields as equals, boxing the primitives, so equal formats always get
        // equal hash codes.
        return Arrays.hashCode(new Object[]{
                id, label, width, height, bitrate, channelCount, sampleRate, language, sampleMimeType, frameRate
        });
    }

}
