/*
 * Keeps playback speed settings in private shared preferences named playerparams and exposes them
 * as state flows. Each flow starts from the stored value, or from 1.0 when nothing has been saved.
 */
package app.playback

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.foundation.gestures.s0_2
import androidx.compose.ui.text.font.f_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class PlaybackPrefs(context: Context) {
    val sharedPreferences: SharedPreferences = context.getSharedPreferences(
        "playerparams", Context.MODE_PRIVATE
    )

    val playbackSpeedState: MutableStateFlow<Float> = f_2.a(sharedPreferences.getFloat("playback_speed", 1.0f))

    val videoPlaybackSpeedState: MutableStateFlow<Float> = f_2.a(sharedPreferences.getFloat("video_playback_speed", 1.0f))

    val playbackSpeedFlow: StateFlow<Float> = s0_2.e(playbackSpeedState)
    val videoPlaybackSpeedFlow: StateFlow<Float> = s0_2.e(videoPlaybackSpeedState)

    /**
     * Collectors see the new speed at once. apply() then writes it to disk asynchronously, so a
     * later instance reads this speed back as its starting value.
     */
    fun setPlaybackSpeed(speed: Float) {
        playbackSpeedState.value = speed
        val editor = sharedPreferences.edit()
        editor.putFloat("playback_speed", speed)
        editor.apply()
    }
}
