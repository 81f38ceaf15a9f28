/*
 * Adapts a preferences collector so that it emits only the stored encrypted string for each
 * snapshot.
 */
package fi.melrivia.areena.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class EncryptedValueCollector(
    private val collector: FlowCollector<String?>,
    private val helper: EncryptedPreferenceHelper<*>
) : FlowCollector<Preferences> {
    /**
     * Emits null when valueKey is absent from the snapshot.
     */
    override suspend fun emit(value: Preferences) {
        // Each snapshot is forwarded in order with one emission per snapshot, even when the value
        // is unchanged.
        collector.emit(value[helper.valueKey])
    }
}
