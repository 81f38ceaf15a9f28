/*
 * Translates a changed track preference key into the matching command value and emits it on the
 * player's subject. Keys for other settings are dropped.
 */
package fi.melrivia.areena.player.exo

import android.content.SharedPreferences

class PreferenceChangeListener(private val player: ExoVideoPlayer) : SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        timber.log.Timber.d("key: %s", key)
        if (key == null) {
            return
        }

        // Command sent to the player: 1 = audio, 2 = video, 3 = subtitles
        val value = when (key) {
            "pref_vid_height", "pref_vid_bitrate" -> 2

            "pref_audio_lang", "pref_audio_type", "pref_audio_ch" -> 1

            "pref_sub_lang", "pref_sub_type" -> 3

            else -> return
        }
        // Nothing is emitted while the player has no subject.
        player.positionSubject?.onNext(value)
    }

}
