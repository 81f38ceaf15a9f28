/*
 * Starts the foreground notification when the play-in-background preference turns on and stops it
 * when it turns off. A missing value reads as false, and other keys are ignored.
 */
package fi.melrivia.areena.ui.playerfragment

import android.content.SharedPreferences

class PlayInBackgroundListener(val fragment: BackgroundVideoPlayerFragment) : SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onSharedPreferenceChanged(prefs: SharedPreferences, key: String?) {
        when (key) {
            "pref_key_play_in_background" -> {
                if (prefs.getBoolean("pref_key_play_in_background", false)) {
                    fragment.playerService?.startForegroundNotification()
                } else {
                    fragment.playerService?.stopForegroundAndNotification()
                }
            }
        }
    }
}
