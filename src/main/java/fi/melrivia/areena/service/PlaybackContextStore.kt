/*
 * Holds whether playback is in TV or radio context, persisted as one boolean preference. The
 * initial value comes from that preference and defaults to TV when the preference was never
 * written. setCurrentContext updates the flow and the preference together. Readers observe
 * contextState or contextFlow, both backed by the same flow, or check isTv for the current value.
 */
package fi.melrivia.areena.service

import android.content.SharedPreferences
import androidx.core.content.edit
import fi.melrivia.areena.util.ConfigurationManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class PlaybackContextStore(
        private val sharedPreferences: SharedPreferences,
        private val configurationManager: ConfigurationManager
) {

    enum class PlaybackContext {
        TV, RADIO;

        companion object
    }

    private val mutableContext: MutableStateFlow<PlaybackContext>
    val contextState: StateFlow<PlaybackContext>
    val contextFlow: Flow<PlaybackContext>

    init {
        // A missing key reads as true, so the store starts in TV context until a choice is saved.
        val prefTv = sharedPreferences.getBoolean("pref_context_preference_tv", true)
        timber.log.Timber.d("prefTv %b", prefTv)
        mutableContext = MutableStateFlow(
                if (prefTv) PlaybackContext.TV else PlaybackContext.RADIO
        )

        contextState = mutableContext.asStateFlow()
        // Exposes the mutable flow itself, typed as Flow; collectors see the same values as
        // contextState.
        contextFlow = mutableContext
    }

    val isTv get() = mutableContext.value == PlaybackContext.TV

    fun setCurrentContext(currentContext: PlaybackContext) {
        timber.log.Timber.d("setCurrentContext %s", currentContext)
        // Equal values are ignored, so repeated calls neither emit nor rewrite the preference.
        if (mutableContext.value != currentContext) {
            mutableContext.value = currentContext
            sharedPreferences.edit {
                // Stores true for TV and false for RADIO, matching how init decodes it. The ktx
                // edit block applies asynchronously by default.
                putBoolean(
                        "pref_context_preference_tv",
                        currentContext == PlaybackContext.TV
                )
            }
        }
    }
}
