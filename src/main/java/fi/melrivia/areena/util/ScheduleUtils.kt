/*
 * Computes where live playback sits in wall-clock time and uses that instant to pick the airing
 * program from a schedule and to decide when the schedule should be refreshed. Subtitle and audio
 * helpers match tracks against optional active lists by trackKey and build maps from list-index
 * strings to display labels. For subtitles a null active list means there is no active data, so
 * every subtitle is kept. All members are stateless static functions.
 */
package fi.melrivia.areena.util

import android.content.Context
import fi.melrivia.areena.model.ActiveAudio
import fi.melrivia.areena.model.ActiveSubtitle
import fi.melrivia.areena.model.Program
import fi.melrivia.areena.model.Subtitle
import fi.melrivia.areena.player.exo.Format
import fi.melrivia.areena.player.exo.Track
import fi.melrivia.areena.player.exo.TrackUtil
import fi.melrivia.areena.sharedCommon.R
import org.joda.time.Duration
import org.joda.time.Instant
import java.util.Locale

object ScheduleUtils {
    @JvmStatic
    fun getCurrentLivePlaybackPosition(position: Long?, duration: Long?): Instant? {
        return if (duration != null && position != null) {
            // Returns now minus duration plus position, with both values used as milliseconds.
            // With duration 3600000 and position 3000000 the result is 600000 ms (10 minutes)
            // before the current time. Null is returned if either value is missing.
            Instant(Utils.currentTime).minus(duration).plus(position)
        } else {
            null
        }
    }

    @JvmStatic
    fun getFirstProgram(serviceSchedule: List<Program>?): Program? {
        return if (!serviceSchedule.isNullOrEmpty()) {
            serviceSchedule.first()
        } else {
            null
        }
    }

    @JvmStatic
    fun getCurrentProgram(serviceSchedule: List<Program>?, currentPosition: Instant?): Program? {
        if (serviceSchedule.isNullOrEmpty()) {
            return null
        }

        if (currentPosition == null) {
            return null
        }

        // Both bounds are strict, so a position exactly at a program's start or end matches no
        // program. If programs overlap, the first one in the list wins. The times are parsed again
        // on every comparison.
        return serviceSchedule.firstOrNull { currentPosition.isAfter(Instant.parse(it.startTime)) && currentPosition.isBefore(
            Instant.parse(it.endTime)
        ) }
    }

    @JvmStatic
    fun shouldUpdateSchedules(serviceSchedule: List<Program>?, currentPosition: Instant?): Boolean {
        // Only the last entry's end time is checked, so that entry is treated as the end of the
        // schedule. For example, a last program ending at 18:00 triggers an update for any
        // position after 17:30.
        if (serviceSchedule.isNullOrEmpty()) {
            return false
        }

        if (currentPosition == null) {
            return false
        }
        // Update when the current position is within 30 minutes of the last program's end
        return currentPosition.isAfter(
            Instant.parse(serviceSchedule.last().endTime).minus(Duration.standardMinutes(30))
        )
    }

    @JvmStatic
    fun filterActiveSubtitles(
        context: Context,
        fullSubtitleList: List<Subtitle>?,
        activeSubtitles: List<ActiveSubtitle>?
    ): Map<CharSequence, CharSequence> {
        // Keys are each subtitle's index in fullSubtitleList as a string, so dropped subtitles
        // leave gaps, such as keys "0" and "2" with no "1".
        val result = mutableMapOf<CharSequence, CharSequence>()

        if (activeSubtitles != null) {
            fullSubtitleList?.forEachIndexed { index, subtitle ->
                // Subtitles without uri are passed through.
                if (subtitle.uri.isNullOrEmpty()) {
                    result[index.toString()] = subtitle.toLocalizedString(context)
                } else {
                    // A subtitle with a uri is listed only when an active entry matches its type.
                    // Its label then comes from that entry's language and type, not from the
                    // subtitle itself.
                    val activeSubtitle = findActiveSubtitle(subtitle, activeSubtitles)
                    if (activeSubtitle != null) {
                        result[index.toString()] = getSubtitleText(activeSubtitle)
                    }
                }
            }
        } else {
            // No active subtitles data provided -> with subtitles scheduled information, pass through.
            fullSubtitleList?.forEachIndexed { index, subtitle ->
                result[index.toString()] = subtitle.toLocalizedString(context)
            }
        }

        return result
    }

    /**
     * Gives the same keep-or-drop decision that filterActiveSubtitles makes, for a single
     * subtitle.
     */
    @JvmStatic
    fun isActiveSubtitle(subtitle: Subtitle, activeSubtitles: List<ActiveSubtitle>?): Boolean {
        if (activeSubtitles == null) {
            // No active subtitles data provided -> with subtitles scheduled information, pass through.
            return true
        }

        // Subtitles without uri are passed through.
        if (subtitle.uri.isNullOrEmpty()) {
            return true
        }

        // Subtitles with uri must be active.
        return findActiveSubtitle(subtitle, activeSubtitles) != null
    }

    @JvmStatic
    fun findActiveSubtitle(
        subtitle: Subtitle,
        activeSubtitles: List<ActiveSubtitle>?
    ): ActiveSubtitle? {
        // null (not supplied)
        if (activeSubtitles == null) {
            return null
        }

        // A subtitle without a uri never matches here. Both callers therefore check the uri first
        // and keep such subtitles.
        if (subtitle.uri.isNullOrEmpty()) {
            return null
        }

        // Matching is case-sensitive and compares trackKey with the subtitle's type; the first
        // match wins.
        return activeSubtitles.firstOrNull { it.trackKey.equals(subtitle.getType(), ignoreCase = false) }
    }

    @JvmStatic
    fun findActiveAudio(track: Track, activeAudioTracks: List<ActiveAudio>?): ActiveAudio? {
        // null (not supplied)
        if (activeAudioTracks == null) {
            return null
        }

        // A track with no format cannot be matched and gives null.
        val format: Format = track.format ?: return null

        return activeAudioTracks.firstOrNull { it.trackKey.equals(format.label, ignoreCase = false) }
    }

    @JvmStatic
    fun filterActiveAudios(
        fullTrackList: List<Track>,
        activeAudioTracks: List<ActiveAudio>?
    ): Map<CharSequence, CharSequence> {
        val result = mutableMapOf<CharSequence, CharSequence>()
        // With active data, unmatched tracks are dropped and matched tracks are relabelled from
        // the active entry. Without it, each track keeps its toString text, except tracks whose
        // text is "unknown". Keys are list indexes as strings.
        fullTrackList.forEachIndexed { index, track ->
            var trackText = track.toString()
            if (activeAudioTracks != null) {
                // Unlike findActiveAudio, a track with no format is not rejected first; its null
                // label is compared with == against each trackKey.
                val activeAudio = activeAudioTracks.firstOrNull { it.trackKey == track.format?.label }
                if (activeAudio != null) {
                    trackText = TrackUtil.getAudioTrackLocalizedString(activeAudio.language, activeAudio.type)
                    result[index.toString()] = trackText
                }
            } else {
                if (trackText != "unknown") {
                    result[index.toString()] = trackText
                }
            }
        }
        return result
    }

    @JvmStatic
    fun hasSubtitlesOnSchedule(subtitleList: List<Subtitle>?, program: Program?): Boolean {
        if (subtitleList.isNullOrEmpty()) {
            return false
        }
        // A program with an empty subtitle list has no subtitles scheduled.
        program?.let {
            // Only a non-null, empty subtitles list on the program rules subtitles out. A null
            // program, or a null subtitles list, gives true whenever subtitleList has entries.
            if (it.subtitles?.isEmpty() == true) {
                return false
            }
        }

        return true
    }

    @JvmStatic
    fun getSubtitleText(activeSubtitle: ActiveSubtitle): String {
        val language = activeSubtitle.language
        if (language.isNullOrEmpty()) {
            return Utils.getStringFromResources(R.string.no_subs)
        }
        // Turns the language code into its name in the app's current language; for example, "fi"
        // read in Finnish gives "suomi".
        var localized = Locale(language).getDisplayLanguage(Locale(Utils.currentLanguage))
        if (localized.isNotEmpty()) {
            // Capitalises the first character when it is lowercase, so "suomi" becomes "Suomi";
            // the rest of the name is kept unchanged.
            localized = localized[0].let {
                if (it.isLowerCase()) {
                    it.titlecase(Locale.getDefault())
                } else {
                    it.toString()
                }
            } + localized.substring(1)
        }

        val type = activeSubtitle.type
        // Only these two type strings add a suffix, giving "Name (type label)". Any other type, or
        // null, returns the bare language name.
        val localizedType = when (type) {
            "HardOfHearingSubtitling" -> Utils.getStringFromResources(R.string.subtitle_type_hearing_impaired)
            "Translation" -> Utils.getStringFromResources(R.string.subtitle_type_translation)
            else -> null
        }
        return if (!localizedType.isNullOrEmpty()) {
            "$localized ($localizedType)"
        } else {
            localized
        }
    }
}
