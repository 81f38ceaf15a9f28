package fi.melrivia.areena.player.exo

import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import java.io.Serializable
import java.util.LinkedHashMap
import java.util.Locale

/** A selected track of a track group, with its format */
class AudioTrackInfo(val groupIndex: Int, val trackIndex: Int, source: Format?) : Serializable, Comparable<AudioTrackInfo> {
    /**
     * The type of this track:
     * <li>AudioDescription
     * <li>AudioTrack - any other track
     */
    val trackType: String

    /**
     * Metadata of this track
     */
    val format: TrackFormat?

    init {
        val languageCode = source?.language
        // Matching is case sensitive against the listed codes. A null language gives the
        // AudioTrack type.
        trackType = if (AUDIO_DESCRIPTION_LANGUAGES.contains(languageCode)) {
            "AudioDescription"
        } else {
            "AudioTrack"
        }
        this.format = if (source != null) {
            var priorLanguage = source.language
            if (trackType == "AudioDescription" && priorLanguage != null) {
                // Strip Q-prefix off to get "real" language code of audio description tracks
                priorLanguage = priorLanguage.drop(1)
            }
            TrackFormat(
                source.id,
                source.label,
                source.width,
                source.height,
                source.bitrate,
                source.channelCount,
                source.sampleRate,
                priorLanguage,
                source.sampleMimeType,
                source.frameRate
            )
        } else {
            null
        }
    }

    /**
     * Returns the language code of this track.
     */
    val languageCode: String?
        get() {
            // Reverses the stripping done in init, so an audio description track with fi reads as
            // qfi.
            val srcFormat = this.format ?: return null
            val lang = srcFormat.language
            return if (lang == null) {
                null
            } else
                if (this.trackType == "AudioDescription") {
                    "q$lang"
                } else {
                    lang
                }
        }

    /**
     * Null formats sort first, then by height, then by bitrate. NO_VALUE (-1) sorts below real
     * values. A result of 0 does not imply equals.
     */
    override fun compareTo(other: AudioTrackInfo): Int {
        val thisFormat = this.format
        val otherFormat = other.format
        if (thisFormat == null && otherFormat == null) {
            return 0
        } else if (thisFormat == null) {
            return -1
        } else if (otherFormat == null) {
            return 1
        }
        // Compare primarily by video height
        val heightDiff = thisFormat.height.compareTo(otherFormat.height)
        if (heightDiff == 0) {
            // Compare secondary by bitrate
            return thisFormat.bitrate.compareTo(otherFormat.bitrate)
        }
        return heightDiff
    }

    override fun toString(): String {
        val format = this.format ?: return ""
        var label: String
        // Audio description labels use only the language and type, ignoring mime type and bitrate.
        if (this.trackType == AudioTrackInfo.TRACK_TYPE_AUDIO_DESCRIPTION) {
            label = formatTrackLabel(format.language, this.trackType)
        } else if (MimeTypes.isVideo(format.sampleMimeType)) {
            // Display only height and frame rate of video, and add bitrate after
            var videoSpecs = ""
            if (format.width != Format.NO_VALUE && format.height != Format.NO_VALUE) {
                // Example: height 720 at 25.0 fps gives 720p25. A frame rate of zero or less gives
                // just 720p.
                videoSpecs = format.height.toString() + "p" + if (format.frameRate > 0) Math.round(format.frameRate) else ""
            }
            label = AudioTrackFormatter.joinNonEmpty(videoSpecs, AudioTrackFormatter.formatBitrate(format))
        } else if (MimeTypes.isAudio(format.sampleMimeType)) {
            label = AudioTrackFormatter.formatLanguageName(format)
            var channelSpecs = ""
            val chans = format.channelCount
            if (chans != Format.NO_VALUE) {
                // Example: language fi, 2 channels, 128000 bps gives Finnish, stereo, 0.13Mbit
                // under an English default locale.
                channelSpecs = when (chans) {
                    1 -> {
                        "mono"
                    }
                    2 -> {
                        "stereo"
                    }
                    else -> chans.toString() + "ch"
                }
            }
            label = AudioTrackFormatter.joinNonEmpty(label, channelSpecs)
            label = AudioTrackFormatter.joinNonEmpty(label, AudioTrackFormatter.formatBitrate(format))
        } else {
            label = AudioTrackFormatter.formatLanguageName(format)
            label = AudioTrackFormatter.joinNonEmpty(label, AudioTrackFormatter.formatBitrate(format))
        }
        // Any branch can end empty, e.g. an audio track with no language, channel count or
        // bitrate.
        if (label.isEmpty()) {
            label = "unknown"
        }
        return label
    }

    /**
     * Returns information about this track as metadata for analytics.
     */
    fun toMetadataMap(): LinkedHashMap<String, String> {
        val map = LinkedHashMap<String, String>()
        val language = format?.language
        // Tracks without a language give an empty map. Insertion order keeps language before type.
        if (language != null) {
            map["yle_audio_language"] = language
            map["yle_audio_track_type"] = this.trackType
        }

        return map
    }

    /**
     * Returns whether the given object is equal to this audio track. Does
     * structural equality, i.e. compares track indices, track types and formats.
     * If any one of those is not equal, the tracks are not equal.
     *
     * @param other Object to compare with
     * @return whether the two are equal
     */
    override fun equals(other: Any?): Boolean {
        if (other !is AudioTrackInfo) {
            return false
        }
        return (
            other.groupIndex == groupIndex &&
                other.trackIndex == trackIndex &&
                other.trackType == trackType &&
                other.format == format
            )
    }

    override fun hashCode(): Int {
        var result = groupIndex
        result = 31 * result + trackIndex
        result = 31 * result + trackType.hashCode()
        result = 31 * result + (format?.hashCode() ?: 0)
        return result
    }

    object AudioTrackFormatter {
        fun formatBitrate(format: TrackFormat): String {
            if (format.bitrate == Format.NO_VALUE) {
                return ""
            }
            // Example: 1500000 bps gives 1.50Mbit. Locale.US keeps a dot as the decimal separator.
            return String.format(Locale.US, "%.2fMbit", format.bitrate.toFloat() / 1_000_000)
        }
        fun formatLanguageName(format: TrackFormat): String {
            // und is the ISO code for undetermined language. Null, blank and und all give an empty
            // name.
            return if (format.language.isNullOrBlank() || "und" == format.language) {
                ""
            } else Locale(format.language!!).displayLanguage
        }
        /**
         * Empty parts are dropped so no stray separator appears.
         */
        fun joinNonEmpty(a: String, b: String): String {
            if (a.isEmpty()) {
                return b
            }
            return if (b.isEmpty()) {
                a
            } else a + ", " + b
        }
    }

    companion object {

        /**
         * Audio track language codes for Dynamic Audio description
         */
        @JvmField
        val AUDIO_DESCRIPTION_LANGUAGES = listOf(
            "qfi",
            "qsv",
            "qen"
        )

        const val TRACK_TYPE_AUDIO_TRACK = "AudioTrack"

        /**
         * Track type for dynamic audio description
         */
        const val TRACK_TYPE_AUDIO_DESCRIPTION = "AudioDescription"

        /**
         * Track type for Dynamic subtitling
         */
        const val TRACK_TYPE_AUDIO_SUBTITLING = "AudioSubtitling"

    }
}
