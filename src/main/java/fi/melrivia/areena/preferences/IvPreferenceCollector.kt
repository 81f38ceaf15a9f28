/*
 * Emits the IV entry of each datastore snapshot to the wrapped collector, or null when no IV is
 * stored.
 */
package fi.melrivia.areena.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class IvPreferenceCollector(
    private val collector: FlowCollector<String?>,
    private val helper: EncryptedPreferenceHelper<*>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[helper.ivKey])
    }
}
