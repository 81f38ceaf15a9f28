/*
 * Reports whether test APIs are on, using a boolean state flow that starts false. A
 * shared-preferences change listener is registered once when the singleton is built; the listener
 * ignores both its arguments.
 */
package fi.melrivia.areena.feature

import android.content.SharedPreferences
import fi.melrivia.areena.config.ConfigurationLoader
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@Singleton
class TestApisFeature @Inject constructor(
    configurationLoaderProvider: javax.inject.Provider<ConfigurationLoader>,
    sharedPreferences: SharedPreferences,
) {

    /**
     * The backing MutableStateFlow is created on first access and exposed only as a read-only
     * StateFlow.
     */
    val testApiEnabledState: StateFlow<Boolean> by lazy { MutableStateFlow(false) }

    // Kept in a field because SharedPreferences only holds change listeners weakly.
    private val testApiPreferenceListener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ -> }

    init {
        sharedPreferences.registerOnSharedPreferenceChangeListener(testApiPreferenceListener)
    }

    /**
     * Returns the flow's current value, so it gives the same answer as reading testApiEnabledState
     * directly.
     */
    fun isTestApiEnabled(): Boolean = testApiEnabledState.value
}
