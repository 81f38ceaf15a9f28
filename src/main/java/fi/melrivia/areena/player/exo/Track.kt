/*
 * Wraps a player track as a serializable, comparable value identified by group and track index.
 * Construction marks the track as audio description when its language is one of the q-prefixed
 * codes, and copies selected format fields into a local Format with that prefix stripped;
 * getTrackTypeFixedLanguage adds the prefix back. toString builds a display name from the copied
 * Format, and ordering uses height then bitrate. Companion helpers filter track lists by subtitle
 * MIME type.
 */
package fi.melrivia.areena.player.exo

import android.text.TextUtils
import com.google.android.exoplayer2.util.MimeTypes
import com.google.common.base.Objects
import java.io.Serializable
import java.util.Locale

class Track(
    val groupIndex: Int,
    val trackIndex: Int,
    format: com.google.android.exoplayer2.Format?
) : Serializable, Comparable<Track> {
    /**
     * Decided from the raw language before stripping; format below reads this value, so it must be
     * declared first. A null format or language gives AudioTrack.
     */
    val trackType = if (SUPPORTED_AUDIO_DESCRIPTION_LANGUAGE_CODES.contains(format?.language)) {
        "AudioDescription"
    } else {
        "AudioTrack"
    }

    val format: Format? = format?.let {
        val language = if (trackType == "AudioDescription") {
            // For example, qsv becomes sv; toString and the analytics labels then see the
            // unprefixed code.
            it.language?.drop(1)
        } else {
            it.language
        }
        Format(
            it.id,
            it.label,
            it.width,
            it.height,
            it.bitrate,
            it.channelCount,
            it.sampleRate,
            language,
            it.sampleMimeType,
            it.frameRate
        )
    }

    /**
     * Restores the "q" prefix that was stripped from audio description track languages.
     */
    fun getTrackTypeFixedLanguage()  =
        format?.language?.let { lang ->
            if (trackType == "AudioDescription") {
                "q$lang"
            } else {
                lang
            }
        }

    override fun toString() = format?.let {
        buildTrackName(it, trackType)
    } ?: ""

    override fun equals(other: Any?) = if (other is Track) {
        groupIndex == other.groupIndex
                && trackIndex == other.trackIndex
                && trackType == other.trackType
                && Objects.equal(format, other.format)
    } else {
        false
    }

    override fun hashCode() = Objects.hashCode(groupIndex, trackIndex, trackType, format)

    override operator fun compareTo(o: Track): Int {
        val thisFormat = format
        val otherFormat = o.format
        // Tracks without a format sort before all tracks that have one.
        if (thisFormat == null && otherFormat == null) {
            return 0
        } else if (thisFormat == null) {
            return -1
        } else if (otherFormat == null) {
            return 1
        }

        // First sort by rendition (resolution) size, then by bitrate.
        val heightComparison = thisFormat.height.compareTo(otherFormat.height)
        // For example, 720 against 1080 is negative; equal heights fall back to bitrate, so
        // 2,000,000 sorts before 3,000,000.
        return if (heightComparison == 0) thisFormat.bitrate.compareTo(otherFormat.bitrate) else heightComparison
    }

    fun getAnalyticsLabels(): Map<String, String> {
        val audioTrackMap = mutableMapOf<String, String>()

        // Labels are added only when a language is present, so a track without one yields an empty
        // map.
        format?.language?.let {
            audioTrackMap.put("yle_audio_language", it)
            audioTrackMap.put("yle_audio_track_type", trackType)
        }

        return audioTrackMap
    }

    companion object {
        val SUPPORTED_AUDIO_DESCRIPTION_LANGUAGE_CODES = listOf("qfi", "qsv", "qen")

        private fun buildTrackName(format: Format, trackType: String): String {
            // Audio description names come from a localized lookup. Otherwise the MIME type picks
            // video (resolution, bitrate), audio (language, channels, bitrate) or anything else
            // (language, bitrate).
            val trackName = if (trackType == "AudioDescription") {
                TrackUtil.getAudioTrackLocalizedString(
                    format.language,
                    trackType
                )
            } else if (MimeTypes.isVideo(format.sampleMimeType)) {
                joinWithSeparator(
                    buildResolutionString(format),
                    buildBitrateString(format)
                )
            } else if (MimeTypes.isAudio(format.sampleMimeType)) {
                joinWithSeparator(
                    joinWithSeparator(
                        buildLanguageString(format),
                        buildAudioPropertyString(format)
                    ), buildBitrateString(format)
                )
            } else {
                joinWithSeparator(
                    buildLanguageString(format),
                    buildBitrateString(format)
                )
            }
            // Every part is empty when its values are absent, so the joined name can be empty and
            // is replaced.
            return if (trackName.isEmpty()) {
                "unknown" // TODO: resource
            } else trackName
        }

        private fun buildResolutionString(format: Format): String {
            // Height 720 at 29.97 fps gives 720p30, because the rate is rounded; a frame rate of
            // zero or less drops the suffix.
            return if (format.width == Format.NO_VALUE || format.height == Format.NO_VALUE) ""
            else "${format.height}p${if (format.frameRate > 0) Math.round(format.frameRate) else ""}"
        }

        private fun buildAudioPropertyString(format: Format) =
            if (format.channelCount != Format.NO_VALUE) formatChannelCount(format.channelCount) else ""

        /**
         * For example, 6 channels give 6ch.
         */
        private fun formatChannelCount(channelCount: Int) = when (channelCount) {
            1 -> "mono"
            2 -> "stereo"
            else -> "${channelCount}ch" // TODO: replace with a resource string
        }

        private fun buildLanguageString(format: Format): String {
            // The name follows the device default locale, so fi may appear as Finnish or suomi.
            return if (TextUtils.isEmpty(format.language) || "und" == format.language) ""
            else Locale(format.language).displayLanguage
        }

        /**
         * Locale.US keeps a dot as the decimal point, so 2,500,000 becomes 2.50Mbit.
         */
        private fun buildBitrateString(format: Format) =
            if (format.bitrate == Format.NO_VALUE) ""
            else String.format(Locale.US, "%.2fMbit", format.bitrate.toFloat() / 1000000)

        /**
         * Skips the separator when either side is empty, so an empty first part and stereo give
         * stereo.
         */
        private fun joinWithSeparator(first: String, second: String) =
            if (first.isEmpty()) second else (if (second.isEmpty()) first else "$first, $second")

        private fun buildTrackIdString(format: Format) =
            if (format.id == null) "" else ("id:" + format.id)

        /**
         * Keeps SubRip tracks in input order; tracks without a format never match.
         */
        @JvmStatic
        fun predicateSrtSubs(trackList: List<Track>): List<Track> {
            return trackList.filter {
                it.format?.sampleMimeType == MimeTypes.APPLICATION_SUBRIP
            }
        }

        /**
         * The same filter for WebVTT tracks.
         */
        @JvmStatic
        fun predicateVttSubs(trackList: List<Track>): List<Track> {
            return trackList.filter {
                it.format?.sampleMimeType == MimeTypes.TEXT_VTT
            }
        }
    }
}
