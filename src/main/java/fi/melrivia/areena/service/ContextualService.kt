/*
 * Keeps the app's current TV or radio context, persisted as a boolean preference. It exposes that
 * context as a StateFlow and as a SharedFlow, both views of one MutableStateFlow. The initial
 * value is read once at construction and defaults to TV when no preference is stored.
 * switchCurrentContext updates the flow and the preference only when the value actually changes.
 * The AppUiConfig getters pick the TV, radio or LastenAreena config from the current app config.
 */
package fi.melrivia.areena.service

import android.content.SharedPreferences
import fi.melrivia.areena.appui.model.AppUiConfig
import fi.melrivia.areena.util.ConfigurationManager
import fi.melrivia.areena.util.Utils
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

@Singleton
class ContextualService @Inject constructor(
    private val sharedPreferences: SharedPreferences,
    private val configurationManager: ConfigurationManager
) {
    enum class ContextType {
        TV,
        RADIO;

        companion object {
            fun fromInt(input: Int): ContextType {
                // Any value other than 0 maps to RADIO, so both 1 and -1 give RADIO.
                return if (input == 0) TV else RADIO
            }
        }
    }

    companion object {
        private const val PREF_CONTEXT_PREFERENCE_TV = "pref_context_preference_tv"
        @Deprecated("Not used anymore")
        private const val PREF_CONTEXT_PREFERENCE_CHANGE_INFO_SHOWN_COUNTER = "pref_context_preference_change_info_shown_counter"
    }

    private val currentContextMutableStateFlow: MutableStateFlow<ContextType>
    val currentContextStateFlow: StateFlow<ContextType>
    /**
     * Because it wraps a StateFlow, it replays the current value to each new collector and skips
     * equal values, so it also emits on subscribe and not only on change.
     */
    val currentContextChangedSharedFlow: SharedFlow<ContextType>

    init {
        val prefTv = sharedPreferences.getBoolean(PREF_CONTEXT_PREFERENCE_TV, true)
        Timber.d("prefTv %b", prefTv)
        currentContextMutableStateFlow = MutableStateFlow(value = if (prefTv) ContextType.TV else ContextType.RADIO)
        currentContextStateFlow = currentContextMutableStateFlow.asStateFlow()
        currentContextChangedSharedFlow = currentContextMutableStateFlow.asSharedFlow()
    }

    fun getCurrentContext(): ContextType {
        return currentContextMutableStateFlow.value
    }

    fun isTvContext(): Boolean {
        return currentContextMutableStateFlow.value == ContextType.TV
    }

    fun getCurrentContextAppUiConfig(): AppUiConfig {
        return if (isTvContext()) {
            // The non-null assertions throw NullPointerException if the app config lacks the
            // matching entry.
            configurationManager.appConfig.appUiConfigTv!!
        } else {
            configurationManager.appConfig.appUiConfigRadio!!
        }
    }

    fun getCurrentContextAppUiConfigLastenAreena(): AppUiConfig {
        return configurationManager.appConfig.appUiConfigLastenAreena!!
    }

    fun getAppUiConfig(): AppUiConfig {
        return if (Utils.isLastenAreena) {
            getCurrentContextAppUiConfigLastenAreena()
        } else {
            getCurrentContextAppUiConfig()
        }
    }

    /**
     * Returns its argument whether or not anything changed; passing the current context is a
     * no-op.
     */
    fun switchCurrentContext(currentContext: ContextType): ContextType {
        Timber.d("setCurrentContext %s", currentContext)
        if (currentContextMutableStateFlow.value != currentContext) {
            // The flow is updated before the preference is written, and apply() stores the
            // preference asynchronously.
            currentContextMutableStateFlow.value = currentContext

            sharedPreferences
                .edit()
                .putBoolean(PREF_CONTEXT_PREFERENCE_TV, currentContext == ContextType.TV)
                .apply()
        }

        return currentContext
    }
}
