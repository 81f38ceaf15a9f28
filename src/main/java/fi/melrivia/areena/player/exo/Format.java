/*
 * Holds an immutable, serializable snapshot of one media track's properties, copied either from an
 * ExoPlayer Format or from explicit values. Both constructors turn a null language into an empty
 * string, so a null language and an empty one end up identical. equals and hashCode cover the same
 * ten fields, which keeps the two consistent and lets instances serve as keys in hash-based
 * collections.
 */
package fi.melrivia.areena.player.exo;

import com.google.common.base.Objects;

import java.io.Serializable;

public class Format implements Serializable {

    /**
     * Marker for a numeric property with no known value; neither constructor checks for it or
     * substitutes it, so values pass through as given.
     */
    public static final int NO_VALUE = -1;

    public final String label;
    public final String id;
    public final int width;
    public final int height;
    public final int bitrate;
    public final int channelCount;
    public final int sampleRate;
    public final String language;
    public final String sampleMimeType;
    public final float frameRate;

    public Format(com.google.android.exoplayer2.Format format) {
        this.id = format.id;
        this.label = format.label;
        this.width = format.width;
        this.height = format.height;
        this.bitrate = format.bitrate;
        this.channelCount = format.channelCount;
        this.sampleRate = format.sampleRate;
        // Normalising null to an empty string here means equals, hashCode and callers never meet a
        // null language.
        this.language = format.language != null ? format.language : "";
        this.sampleMimeType = format.sampleMimeType;
        this.frameRate = format.frameRate;
    }

    public Format(String id, String label, int width, int height, int bitrate, int channelCount,
                  int sampleRate, String language, String sampleMimeType, float frameRate) {
        this.id = id;
        this.label = label;
        this.width = width;
        this.height = height;
        this.bitrate = bitrate;
        this.channelCount = channelCount;
        this.sampleRate = sampleRate;
        this.language = language == null ? "" : language;
        this.sampleMimeType = sampleMimeType;
        this.frameRate = frameRate;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Format other = (Format) obj;
        // Float.compare treats NaN as equal to NaN, so a format with an unknown frame rate still
        // equals itself field by field, matching the boxed float used in hashCode.
        return (width == other.width)
                && (height == other.height)
                && (bitrate == other.bitrate)
                && (channelCount == other.channelCount)
                && (sampleRate == other.sampleRate)
                && (Float.compare(other.frameRate, frameRate) == 0)
                && (Objects.equal(label, other.label))
                && (Objects.equal(id, other.id))
                && (Objects.equal(language, other.language))
                && (Objects.equal(sampleMimeType, other.sampleMimeType));
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id, label, width, height, bitrate, channelCount, sampleRate, language,
                sampleMimeType, frameRate);
    }

    /**
     * Prefers the label and falls back to the id: label null and id "2" gives "2", and if both are
     * null the result is null.
     */
    public String getType() {
        return this.label == null ? this.id : this.label;
    }
}
