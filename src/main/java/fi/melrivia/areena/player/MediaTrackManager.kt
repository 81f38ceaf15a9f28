/*
 * Fills the player's options menu with video quality and audio track choices and stores the user's
 * pick as a preference. addVideoQualities sorts the offered qualities, prepends a null entry for
 * the automatic choice and passes the list to createVideoTrackMenuItems; addAudioSelections does
 * the same for audio on a Menu. Each builder first clears its own menu group, so it can run again
 * when tracks change without duplicating items. It then checks the entry that matches the current
 * selection. A click only marks the item and saves the choice through Utils.
 */
package fi.melrivia.areena.player

import android.view.Menu
import android.view.MenuItem
import android.view.SubMenu
import fi.melrivia.areena.model.ActiveAudio
import fi.melrivia.areena.player.exo.Track
import fi.melrivia.areena.player.exo.TrackUtil
import fi.melrivia.areena.util.Utils
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MediaTrackManager @Inject constructor() {

    fun addVideoQualities(videoQualityPicker: MenuItem, availableVideoQualities: List<List<Track>>, currentOverride: List<Track>?, defaultPickString: String) {
        Timber.d("addVideoQualities")

        // Create a list but add an auto pick option to the beginning
        (availableVideoQualities as MutableList<List<Track>>).sortWith(Comparator { o1, o2 -> o1[0].compareTo(o2[0]) })
        val list: MutableList<List<Track>?> = ArrayList()
        list.addAll(availableVideoQualities)
        // Index 0 is the null automatic entry, so a null currentOverride selects it.
        list.add(0, null)

        createVideoTrackMenuItems(list, currentOverride, defaultPickString, videoQualityPicker)
    }

    private fun createVideoTrackMenuItems(trackList: List<List<Track>?>, currentOverride: List<Track>?, defaultPickString: String, videoQualityPicker: MenuItem) {
        val menu: SubMenu = videoQualityPicker.subMenu ?: return
        menu.removeGroup(VIDEO_QUALITY_GROUP)
        // indexOf compares lists by equality; it gives -1 when the override is not offered, and
        // then no item gets checked.
        val selectedId = trackList.indexOf(currentOverride)
        var selectedItem: MenuItem? = null
        trackList.forEachIndexed { i, tracks ->
            val itemTitle = tracks?.firstOrNull()?.toString() ?: defaultPickString
            val item = menu.add(VIDEO_QUALITY_GROUP, Menu.NONE, i, itemTitle)
            if (i == selectedId) {
                selectedItem = item
            }
            // Returning false leaves the click unconsumed, so normal menu handling still runs.
            item.setOnMenuItemClickListener { item ->
                item.isChecked = true
                onVideoQualitySelected(tracks)
                false
            }
        }

        // The group is exclusive, so checking one item unchecks the others.
        menu.setGroupCheckable(VIDEO_QUALITY_GROUP, true, true)
        selectedItem?.isChecked = true
    }

    private fun onVideoQualitySelected(track: List<Track>?) {
        saveVideoQualityPreference(track)
    }

    private fun saveVideoQualityPreference(track: List<Track>?) {
        // The automatic entry is null and saves a null height and bitrate.
        Utils.saveUserPreferredVideoQuality(track?.firstOrNull()?.format?.height, track?.firstOrNull()?.format?.bitrate)
    }

    fun addAudioSelections(menu: Menu, allTracks: List<Track?>, activeAudioTrack: Track?, defaultPickString: String, availableAudioTracks: List<ActiveAudio>?) {
        menu.removeGroup(AUDIO_TRACK_GROUP)
        val autoSelector = listOf<Track?>(null)
        val audioTrackList = autoSelector + allTracks
        // A null activeAudioTrack matches the prepended automatic entry at index 0.
        val selectedId = audioTrackList.indexOf(activeAudioTrack)
        var selectedItem: MenuItem? = null
        audioTrackList.forEachIndexed { i, item ->
            val preciseAudioTrack = availableAudioTracks?.firstOrNull { activeAudio ->
                activeAudio.trackKey == item?.format?.label
            }
            val itemTitle = (if (preciseAudioTrack != null) TrackUtil.getAudioTrackLocalizedString(preciseAudioTrack.language, preciseAudioTrack.type) else item?.toString()) ?: defaultPickString
            val audioTrackItem = menu.add(AUDIO_TRACK_GROUP, Menu.NONE, i, itemTitle)
            if (i == selectedId) {
                selectedItem = audioTrackItem
            }
            // With a non-null list of available tracks, only entries that matched an ActiveAudio
            // stay visible; the null automatic entry matches only an ActiveAudio whose trackKey
            // equals null.
            val isVisible = when {
                availableAudioTracks == null -> true
                preciseAudioTrack != null -> true
                else -> false
            }
            audioTrackItem.isVisible = isVisible

            audioTrackItem.setOnMenuItemClickListener { audioItem ->
                audioItem.isChecked = true
                Utils.saveUserPreferredAudioTrack(item)
                false
            }
        }
        menu.setGroupCheckable(AUDIO_TRACK_GROUP, true, true)
        selectedItem?.isChecked = true
    }

    companion object {
        private const val VIDEO_QUALITY_GROUP = 200
        private const val AUDIO_TRACK_GROUP = 300
    }
}
