package fi.melrivia.areena.player.exo

import androidx.annotation.VisibleForTesting
import androidx.media3.common.C
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.exoplayer.ExoPlayer
import com.google.common.collect.ImmutableList
import com.yle.webtv.R
import fi.melrivia.areena.util.AppUtils
import java.util.Locale

/**
 * Formats a track label in a legible format using a language:
 *
 * - language name translated to the app language
 * - audio track type (audio description, spoken subtitles)
 *
 * @param language Native language code
 * @param trackType type of audio track
 *
 * @return human-readable by default language-translated label
 */
@VisibleForTesting
fun formatTrackLabel(language: String?, trackType: String?): String {
    // Null or empty language gives a dash, with no type suffix.
    if (language.isNullOrEmpty()) {
        return "-"
    }
    // Format track label, Example: "Finnish (audio description)" while preserving localization
    val locale = Locale(language)
    val appUtils = AppUtils.instance
    val textLanguage = appUtils.languageProvider.languageCode
    // The name is in the app's language setting, not in the device locale.
    val translatedLang = locale.getDisplayLanguage(Locale(textLanguage))
    val label = if (translatedLang.isNotEmpty()) {
        // Capitalize the first letter
        val first = translatedLang[0]
        // Only the first character is titlecased, using the default locale. The rest is kept as
        // given.
        val firstLetter = if (first.isLowerCase()) first.titlecase(Locale.getDefault()) else first.toString()
        firstLetter + translatedLang.substring(1)
    } else {
        translatedLang
    }
    // Unknown types map to null and, like plain audio tracks, add no suffix.
    val typeLabel = when (trackType) {
        AudioTrackInfo.TRACK_TYPE_AUDIO_SUBTITLING -> {
            // Spoken subtitles
            appUtils.getString(R.string.menu_txt_voice_subtitle)
        }
        AudioTrackInfo.TRACK_TYPE_AUDIO_DESCRIPTION -> {
            // AD
            appUtils.getString(R.string.menu_txt_audio_description)
        }
        AudioTrackInfo.TRACK_TYPE_AUDIO_TRACK -> {
            // Default audio track, no specifier
            ""
        }
        else -> {
            // Unknown
            null
        }
    }
    // Example: fi with AudioDescription gives the translated language name followed by the audio
    // description string in parentheses.
    return if (!typeLabel.isNullOrEmpty()) {
        "$label ($typeLabel)"
    } else {
        label
    }
}

/**
 * Returns the first selected track of the given type in the player's current tracks.
 *
 * @param trackType Track type of the group
 * @return The selected track, or null if there is none or no player.
 */
fun ExoPlayer?.findSelectedTrack(trackType: Int): AudioTrackInfo? {
    val currentExoPlayer = this ?: return null
    val trackSelections = currentExoPlayer.currentTracks
    // groupIndex is the position in currentTracks.groups, the same index selectAudioTrack takes.
    for ((groupIndex, trackGroupInfo) in trackSelections.groups.withIndex()) {
        val trackGroup = trackGroupInfo.mediaTrackGroup
        if (trackGroup.type != trackType) {
            continue
        }
        // Returns the first selected track of the first matching group. Later selections are
        // ignored.
        for (i in 0 until trackGroup.length) {
            if (trackGroupInfo.isTrackSelected(i)) {
                val format = trackGroup.getFormat(i)
                return AudioTrackInfo(groupIndex, i, format)
            }
        }
    }
    return null
}

/**
 * Selects the given track of the given group, or disables text tracks when no track is given.
 *
 * @param groupIndex Index of the group in the player's current tracks
 * @param track -1 to disable text tracks, or the selected track
 */
fun ExoPlayer?.selectAudioTrack(groupIndex: Int, track: Int) {
    if (this == null) {
        return
    }
    timber.log.Timber.d("%d, %d", groupIndex, track)
    val player = this
    val parameters = player.trackSelectionParameters.buildUpon()
    // Any negative track disables text. Otherwise text is re-enabled before the override is added.
    if (track < 0) {
        // Negative index -> disable subtitles
        parameters.setTrackTypeDisabled(C.TRACK_TYPE_TEXT, /* disabled = */ true)
    } else {
        // New subtitle track is selected
        // If previously subs were disabled, turn them on
        parameters.setTrackTypeDisabled(C.TRACK_TYPE_TEXT, /* disabled = */ false)
        val tracks = player.currentTracks
        // An out-of-range group index still re-enables text but adds no override.
        val trackGroupInfo = tracks.groups.getOrNull(groupIndex)
        val group = trackGroupInfo?.mediaTrackGroup

        if (group != null) {
            // Override the group with the single selected track
            parameters.addOverride(
                TrackSelectionOverride(
                    group,
                    ImmutableList.of(track)
                )
            )
        }
    }
    // Builder changes take effect only once the built parameters are assigned back.
    player.trackSelectionParameters = parameters.build()
}
