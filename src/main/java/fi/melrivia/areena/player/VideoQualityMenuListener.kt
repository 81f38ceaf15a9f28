/*
 * Saves the chosen video quality when its menu item is clicked. It reads height and bitrate from
 * the first track's format and stores each in shared preferences, or removes its key when the
 * value is missing.
 */
package fi.melrivia.areena.player

import android.view.MenuItem
import fi.melrivia.areena.player.exo.AudioTrackInfo
import fi.melrivia.areena.util.Utils

internal class VideoQualityMenuListener(
        internal val owner : PlaybackSpeedHolder,
        private val tracks : List<AudioTrackInfo>?
) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item : MenuItem) : Boolean {
        item.isChecked = true
        val appSettings = Utils
        // Only the first track counts, and a null or empty list makes both values null, which
        // removes both keys. For example, a 720-high format at 2500000 bps stores both; a null
        // height with that bitrate removes pref_vid_height and stores the bitrate.
        val height = tracks?.firstOrNull()?.format?.height
        val bitrate = tracks?.firstOrNull()?.format?.bitrate

        if (height == null) {
            appSettings.sharedPreferences.get().edit()
                    .remove("pref_vid_height")
                    .apply()
        } else {
            appSettings.sharedPreferences.get().edit()
                    .putInt("pref_vid_height", height)
                    .apply()
        }

        if (bitrate == null) {
            appSettings.sharedPreferences.get().edit()
                    .remove("pref_vid_bitrate")
                    .apply()
        } else {
            appSettings.sharedPreferences.get().edit()
                    .putInt("pref_vid_bitrate", bitrate)
                    .apply()
        }
        // Returning false lets the normal menu click handling continue after the preferences are
        // written.
        return false
    }
}
