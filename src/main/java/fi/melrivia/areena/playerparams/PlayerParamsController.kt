/*
 * Keeps the playback speed in private shared preferences and exposes it as a StateFlow seeded from
 * the stored value at construction; setPlaybackSpeed updates the flow, then persists.
 */
package fi.melrivia.areena.playerparams

import android.content.Context
import android.content.SharedPreferences

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Manages player's external params
 */
@Singleton
class PlayerParamsController @Inject constructor(context: Context) {

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    /**
     * Must stay below sharedPreferences: this initializer reads the playbackSpeed getter, which
     * would find sharedPreferences not yet assigned if the two declarations were swapped.
     */
    private val _playbackSpeed: MutableStateFlow<Float> = MutableStateFlow(playbackSpeed)

    val playbackSpeedStateFlow: StateFlow<Float> = _playbackSpeed.asStateFlow()

    /**
     * Setting an equal speed notifies no collector, as StateFlow skips equal values, but the
     * preference is still rewritten.
     */
    fun setPlaybackSpeed(speed: Float) {
        _playbackSpeed.value = speed
        sharedPreferences.edit().apply {
            putFloat(PREF_KEY_PLAYBACK_SPEED, speed)
            apply()
        }
    }

    /**
     * Playback speed stored in the preferences, 1.0 if none is stored
     *
     * @return float representation of playback speed
     */
    private val playbackSpeed: Float
        get() = sharedPreferences.getFloat(PREF_KEY_PLAYBACK_SPEED, 1.0f)

    companion object {
        private const val PREF_NAME = "playerparams"
        private const val PREF_KEY_PLAYBACK_SPEED = "playback_speed"
    }
}
