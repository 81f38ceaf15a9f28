/*
 * Marks the clicked audio menu item checked and saves the track's language, track type and channel
 * count as the preferred audio. A null track passes null for all three, and returning false leaves
 * the click to normal menu handling.
 */
package fi.melrivia.areena.player

import android.view.MenuItem
import fi.melrivia.areena.player.exo.AudioTrackInfo
import fi.melrivia.areena.util.AppSettings

internal class AudioTrackMenuListener(
        private val trackSelection: AudioTrackInfo?
) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item : MenuItem) : Boolean {
        item.isChecked = true
        AppSettings.instance.savePreferredAudio(
                trackSelection?.format?.language,
                trackSelection?.trackType,
                trackSelection?.format?.channelCount)
        return false
    }
}
