/*
 * Reads and changes ExoPlayer track selection for video, audio and subtitle tracks, using Track
 * values that pair a group index in the player's current tracks with a track index and Format.
 * Readers walk currentTracks.groups and return supported or selected tracks; writers copy the
 * player's trackSelectionParameters with buildUpon, change overrides, preferences or disabled
 * types, and assign the result back. A Track's groupIndex is only meaningful against the
 * currentTracks it was read from, so tracks should be reread after the player's tracks change. The
 * file also picks the video track closest to the user's stored height and bitrate, and builds
 * localized audio labels.
 */
package fi.melrivia.areena.player.exo

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride
import com.google.common.collect.ImmutableList
import com.google.common.collect.ImmutableSet
import fi.melrivia.areena.sharedCommon.R
import fi.melrivia.areena.util.Utils
import timber.log.Timber
import java.util.Locale
import kotlin.jvm.JvmStatic

object TrackUtil {
    /**
     * Returns supported tracks of the given C.TRACK_TYPE_* in group order; groupIndex is the
     * position in currentTracks.groups. A null player gives an empty list.
     */
    fun getAvailableTracks(player: ExoPlayer?, type: Int): MutableList<Track> {
        val tracks = mutableListOf<Track>()
        player?.currentTracks?.groups?.forEachIndexed { groupIndex, trackGroupInfo ->
            if (trackGroupInfo.type == type) {
                val trackGroup = trackGroupInfo.mediaTrackGroup
                for (trackIndex in 0 until trackGroup.length) {
                    if (trackGroupInfo.isTrackSupported(trackIndex)) {
                        tracks.add(Track(groupIndex, trackIndex, trackGroup.getFormat(trackIndex)))
                    }
                }
            }
        }
        return tracks
    }

    fun getAvailableVideoTracksWithoutTrickPlay(player: ExoPlayer?): MutableList<Track> {
        val tracks = mutableListOf<Track>()
        player?.currentTracks?.groups?.forEachIndexed { groupIndex, trackGroupInfo ->
            if (trackGroupInfo.type == C.TRACK_TYPE_VIDEO) {
                val trackGroup = trackGroupInfo.mediaTrackGroup
                for (trackIndex in 0 until trackGroup.length) {
                    if (trackGroupInfo.isTrackSupported(trackIndex)) {
                        val format = trackGroup.getFormat(trackIndex)
                        // Tracks with the trick-play role bit set are dropped.
                        if ((format.roleFlags and C.ROLE_FLAG_TRICK_PLAY) == 0) {
                            tracks.add(Track(groupIndex, trackIndex, format))
                        }
                    }
                }
            }
        }
        return tracks
    }

    /**
     * Returns the first selected track found in the first group of that type that has one.
     * Returning from inside forEachIndexed leaves the whole method, because the lambda is inline;
     * null means no track of that type is selected.
     */
    fun getCurrentTrack(player: ExoPlayer?, trackType: Int): Track? {
        player?.currentTracks?.groups?.forEachIndexed { groupIndex, trackGroupInfo ->
            if (trackGroupInfo.type == trackType) {
                val trackGroup = trackGroupInfo.mediaTrackGroup
                for (trackIndex in 0 until trackGroup.length) {
                    if (trackGroupInfo.isTrackSelected(trackIndex)) {
                        return Track(groupIndex, trackIndex, trackGroup.getFormat(trackIndex))
                    }
                }
            }
        }
        return null
    }

    fun setSelectedTrack(player: ExoPlayer?, track: Track?) {
        player ?: return
        Timber.d("%s", track)
        // Every writer starts from the current parameters, so settings not touched here stay as
        // they were.
        val trackSelectionParametersBuilder = player.trackSelectionParameters.buildUpon()
        if (track != null) {
            val trackGroup = player.currentTracks.groups.getOrNull(track.groupIndex)?.mediaTrackGroup
            if (trackGroup != null) {
                val trackSelectionOverides = trackSelectionParametersBuilder
                trackSelectionParametersBuilder.apply {
                    // setOverrideForType replaces any existing override with the same track type,
                    // so only this one track of its type stays forced. When track is null or its
                    // group is gone, the parameters are reassigned unchanged.
                    trackSelectionOverides.setOverrideForType(
                        TrackSelectionOverride(trackGroup, ImmutableList.of(track.trackIndex))
                    )
                }
            }
        }
        player.trackSelectionParameters = trackSelectionParametersBuilder.build()
    }

    fun setSelectedTracks(player: ExoPlayer?, tracks: List<Track>?) {
        player ?: return
        val trackSelectionParametersBuilder = player.trackSelectionParameters.buildUpon()
        // All tracks are assumed to belong to the first track's group; their track indexes form
        // one override. A null or empty list leaves overrides unchanged.
        val groupIndex = tracks?.firstOrNull()?.groupIndex
        if (groupIndex != null) {
            val trackGroup = player.currentTracks.groups.getOrNull(groupIndex)?.mediaTrackGroup
            if (trackGroup != null) {
                val trackSelectionOverides = trackSelectionParametersBuilder
                trackSelectionParametersBuilder.apply {
                    trackSelectionOverides.setOverrideForType(
                        TrackSelectionOverride(trackGroup, tracks.orEmpty().map { it.trackIndex })
                    )
                }
            }
        }
        player.trackSelectionParameters = trackSelectionParametersBuilder.build()
    }

    fun setSelectedSubtitleTrack(player: ExoPlayer?, groupIndex: Int, index: Int) {
        player ?: return
        Timber.d("%d, %d", groupIndex, index)
        val trackSelectionParametersBuilder = player.trackSelectionParameters.buildUpon()
        // A negative index turns text off as a type. Otherwise the disabled set is replaced by an
        // empty one, which re-enables every disabled type, not only text.
        if (index < 0) {
            trackSelectionParametersBuilder.setDisabledTrackTypes(ImmutableSet.of(C.TRACK_TYPE_TEXT))
        } else {
            trackSelectionParametersBuilder.setDisabledTrackTypes(ImmutableSet.of())
            val trackGroup = player.currentTracks.groups.getOrNull(groupIndex)?.mediaTrackGroup
            if (trackGroup != null) {
                val trackSelectionOverides = trackSelectionParametersBuilder
                trackSelectionParametersBuilder.apply {
                    trackSelectionOverides.setOverrideForType(
                        TrackSelectionOverride(trackGroup, ImmutableList.of(index))
                    )
                }
            }
        }
        player.trackSelectionParameters = trackSelectionParametersBuilder.build()
    }

    fun setSelectedSubtitleTrack(player: ExoPlayer?, track: Track?) {
        if (track == null) {
            // A null track maps to index -1, which disables subtitles.
            setSelectedSubtitleTrack(player, -1, -1)
        } else {
            setSelectedSubtitleTrack(player, track.groupIndex, track.trackIndex)
        }
    }

    /**
     * Audio is steered through preferences rather than an override: a null track clears preferred
     * languages, while a track sets its language and caps the channel count at its own, so the
     * selector picks a matching track.
     */
    fun setCurrentAudioTrack(player: ExoPlayer?, track: Track?) {
        player ?: return
        Timber.d("%s", track)
        val trackSelectionParametersBuilder = player.trackSelectionParameters.buildUpon()
        if (track == null) {
            trackSelectionParametersBuilder.setPreferredAudioLanguages()
        } else {
            track.getTrackTypeFixedLanguage()?.let {
                trackSelectionParametersBuilder.setPreferredAudioLanguage(it)
            }
            track.format?.let {
                trackSelectionParametersBuilder.setMaxAudioChannelCount(it.channelCount)
            }
        }
        player.trackSelectionParameters = trackSelectionParametersBuilder.build()
    }

    fun clearSelectedTrack(player: ExoPlayer?, track: Track?) {
        // Logs before the null checks, so null calls are logged too.
        Timber.d("%s", track)
        player ?: return
        track ?: return
        clearSelectedTrack(player, track.groupIndex)
    }

    fun clearSelectedTrack(player: ExoPlayer?, groupIndex: Int) {
        player ?: return
        Timber.d("%d", groupIndex)
        val trackSelectionParametersBuilder = player.trackSelectionParameters.buildUpon()
        val trackGroup = player.currentTracks.groups.getOrNull(groupIndex)?.mediaTrackGroup
        if (trackGroup != null) {
            trackSelectionParametersBuilder.apply {
                    // Removes only the override keyed by this group; overrides for other groups
                    // stay.
                    clearOverride(trackGroup)
            }
        }
        player.trackSelectionParameters = trackSelectionParametersBuilder.build()
    }

    fun getCurrentOverride(player: ExoPlayer?, track: Track?): TrackSelectionOverride? {
        if (player == null || track == null) {
            return null
        }
        val group = player.currentTracks.groups.getOrNull(track.groupIndex)?.mediaTrackGroup ?: return null
        // Overrides are keyed by TrackGroup, so the lookup goes through the group the track's
        // index points to now; null means no override.
        return player.trackSelectionParameters.overrides[group]
    }

    fun hasAudioPreferences(player: ExoPlayer?) = player?.trackSelectionParameters?.preferredAudioLanguages?.isNotEmpty() ?: false

    /**
     * Only the first video group is searched; the method returns from inside the loop. Tracks
     * matching the preferred height exactly are narrowed by bitrate; if none match, the closest
     * height wins. Example: preferred 720 with heights 480 and 1080 gives distances 240 and 360,
     * so 480 is chosen.
     */
    fun getUserPreferredVideoQuality(player: ExoPlayer?): Track? {
        val arbitrum = Utils.getUserPreferredVideoHeight()
        val orbital = Utils.getUserPreferredVideoBitrate()

        // With neither preference stored there is nothing to match, so the player's own choice
        // stands.
        if (arbitrum == null && orbital == null) {
            return null
        }

        val tracks = mutableListOf<Track>()

        player?.currentTracks?.groups?.forEachIndexed { groupIndex, trackGroupInfo ->
            if (trackGroupInfo.type == C.TRACK_TYPE_VIDEO) {
                val trackGroup = trackGroupInfo.mediaTrackGroup
                for (trackIndex in 0 until trackGroup.length) {
                    if (trackGroupInfo.isTrackSupported(trackIndex)) {
                        val format = trackGroup.getFormat(trackIndex)
                        if ((format.roleFlags and C.ROLE_FLAG_TRICK_PLAY) == 0) {
                            tracks.add(Track(groupIndex, trackIndex, format))
                        }
                    }
                }

                // When arbitrum is null, filterHeight keeps only tracks without a format, so
                // usually the list is empty and closestHeight picks by bitrate.
                return tracks.filterHeight(arbitrum).let { filteredTracks ->
                    if (filteredTracks.isEmpty()) {
                        tracks.closestHeight(arbitrum)
                    } else {
                        if (filteredTracks.size > 1) {
                            filteredTracks.closestBitrate(orbital)
                        } else {
                            // Exactly one exact-height match needs no bitrate comparison.
                            filteredTracks.last()
                        }
                    }
                }
            }
        }
        // Reached only when the player is null or has no video group.
        return null
    }

    /**
     * Exposed as a static method for Java callers.
     */
    @JvmStatic
    fun getAudioTrackLocalizedString(trackLanguage: String?, trackType: String?): String {
        // A missing language shows as "-", whatever the type.
        if (trackLanguage.isNullOrEmpty()) return "-"

        // The language code is shown in the app's current language; with English as the current
        // language, "fi" becomes "Finnish".
        val audioDisplayName = Locale(trackLanguage).getDisplayLanguage(Locale(Utils.currentLanguage))

        // Some locales give lower-case language names, so the first letter is title-cased with the
        // device locale.
        val audioDisplayNameCapitalised = audioDisplayName.replaceFirstChar {
            if (it.isLowerCase()) {
                it.titlecase(Locale.getDefault())
            } else {
                it.toString()
            }
        }

        // Plain audio and unknown types get no suffix; the two special types add their resource
        // label in brackets.
        val typeString: String? = when (trackType) {
            "AudioTrack" -> ""
            "AudioDescription" -> Utils.getStringFromResources(R.string.menu_txt_audio_description)
            "AudioSubtitling" -> Utils.getStringFromResources(R.string.menu_txt_voice_subtitle)
            else -> {
                null
            }
        }

        return when (typeString.isNullOrEmpty()) {
            true -> {
                audioDisplayNameCapitalised
            }
            false -> {
                audioDisplayNameCapitalised + " " + "($typeString)"
            }
        }
    }

    /**
     * minByOrNull keeps the first track on ties. A missing format counts as height 0 and bitrate
     * 0.
     */
    private fun List<Track>.closestHeight(arbitrum: Int?): Track? {
        // Without a preferred height the track with the highest bitrate wins
        return minByOrNull {
            // With no preferred height, the distance is Int.MAX_VALUE minus bitrate: bitrates
            // 1,000,000 and 3,000,000 give the smaller distance to 3,000,000.
            kotlin.math.abs(
                arbitrum?.let { height ->
                    height - (it.format?.height ?: 0)
                }
                    ?: (Int.MAX_VALUE - (it.format?.bitrate ?: 0))
            )
        }
    }

    private fun List<Track>.closestBitrate(orbital: Int?): Track? {
        // Without a preferred bitrate the track with the highest bitrate wins
        return minByOrNull {
            // With a preferred bitrate of 2,000,000, tracks at 1,500,000 and 3,000,000 have
            // distances 500,000 and 1,000,000, so 1,500,000 is chosen.
            kotlin.math.abs(
                orbital?.let { bitrate ->
                    bitrate - (it.format?.bitrate ?: 0)
                }
                    ?: (Int.MAX_VALUE - (it.format?.bitrate ?: 0))
            )
        }
    }

    /**
     * Exact equality only; a track is kept when its height equals arbitrum, or when both are null.
     */
    private fun List<Track>.filterHeight(arbitrum: Int?) = filter { it.format?.height == arbitrum }
}
