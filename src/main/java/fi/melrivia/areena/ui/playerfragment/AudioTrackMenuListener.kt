/*
 * Fills a popup menu with the player's audio tracks each time the anchor view is clicked, starting
 * with an automatic entry, then shows it. Labels come from the current program's audio track
 * metadata when a track matches, and the selected track is checked. Each entry gets its own click
 * listener that carries its track.
 */
package fi.melrivia.areena.ui.playerfragment

import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.yle.webtv.R
import fi.melrivia.areena.player.AudioTrackMenuItemClickListener
import fi.melrivia.areena.player.exo.AudioTrackInfo
import fi.melrivia.areena.player.exo.AudioTrackUtils

class AudioTrackMenuListener(val fragment: BackgroundVideoPlayerFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val c = v.context
        val popup = TitledPopupMenu(c, v)
        val menu = popup.menu
        // If the player is missing, no combo or preferred player is set, or the fragment is
        // detached, nothing is added, but the popup is still shown empty at the end.
        if (fragment.playerService?.exoPlayer != null) {
            val preferredPlayer = fragment.playerService?.currentPlayerCombo?.preferredPlayer
            if (preferredPlayer != null && fragment.activity != null && fragment.isAdded) {
                fragment.playerService?.exoPlayer?.let { exoPlayer ->
                    // 1 is the audio track type
                    val tracks = exoPlayer.getTracksOfType(1)
                    val chosenTracks = fragment.playerService?.exoPlayer?.selectedAudioTrack

                    val audioString = fragment.getString(R.string.quality_automatic)

                    val audioTrack = fragment.currentProgram?.audioTracks

                    menu.removeGroup(300)
                    // null means automatic choice & should be shown first
                    val allTracks = mutableListOf<AudioTrackInfo?>()
                    allTracks.add(null)
                    allTracks.addAll(tracks)
                    // grouping means mutually exclusive selection
                    val selectedIndex = allTracks.indexOf(chosenTracks)
                    var selectedItem: MenuItem? = null
                    allTracks.forEachIndexed { index, track ->
                        val activeAudio = audioTrack?.find { it.trackKey == track?.format?.label }
                        // Labels are tried in order: metadata label, then the track's own text,
                        // then the automatic string. A null result from any of these falls through
                        // to the automatic string.
                        val itemText = when {
                            activeAudio != null -> AudioTrackUtils.formatTrackLabel(activeAudio.language, activeAudio.type)
                            track != null -> track.toString()
                            else -> null
                        } ?: audioString

                        // The list index is the item order, so the automatic entry sorts first.
                        val item = menu.add(300, Menu.NONE, index, itemText)
                        if (index == selectedIndex) {
                            selectedItem = item
                        }
                        // When the program has audio track metadata, only entries with a matching
                        // metadata track are visible.
                        item.isVisible = audioTrack == null || activeAudio != null
                        item.setOnMenuItemClickListener(AudioTrackMenuItemClickListener(track))
                    }
                    // This must run after the items are added, so that exclusive checking applies
                    // to them.
                    menu.setGroupCheckable(300, true, true)
                    selectedItem?.isChecked = true
                }
            }
        }

        popup.show()
    }
}
