/*
 * Checks the clicked speed menu item, publishes its speed to the controller state and saves it
 * under the preference key.
 */
package fi.melrivia.areena.player

import android.view.MenuItem

internal class PlaybackSpeedItemListener(val owner: PlaybackSpeedHolder, val speed: Float) :
    MenuItem.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        item.isChecked = true
        val playbackPrefs = owner.playbackSpeedController
        playbackPrefs.videoPlaybackSpeedState.value = speed
        val prefs = playbackPrefs.sharedPreferences.edit()
        prefs.putFloat("video_playback_speed", speed)
        prefs.apply()
        // Returning false leaves the click unconsumed, so further menu handling still runs.
        return false
    }
}
