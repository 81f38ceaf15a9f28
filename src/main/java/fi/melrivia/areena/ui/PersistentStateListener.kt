/*
 * Reacts to every PersistentState change by logging it with the initializer's tag and rebuilding
 * the initializer's inner lists.
 */
package fi.melrivia.areena.ui

import fi.melrivia.areena.appui.model.PersistentState
import timber.log.Timber
class PersistentStateListener(
    private val initializer: RecyclerInitializer,
) : (PersistentState) -> Unit {
    override fun invoke(persistentState: PersistentState) {
        Timber.d(
            "tag=" + initializer.tag + " PersistentState changed, re-init innerlists. " +
                "persistentState=" + persistentState,
        )
        initializer.initInnerList()
    }
}
