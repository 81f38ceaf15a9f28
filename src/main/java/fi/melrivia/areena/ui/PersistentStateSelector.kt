/*
 * Returns the initializer's resumed flag and ignores the PersistentState argument entirely.
 */
package fi.melrivia.areena.ui

import fi.melrivia.areena.appui.model.PersistentState

class PersistentStateSelector(
    private val initializer: RecyclerInitializer,
) : (
    PersistentState,
) -> Boolean {
    override fun invoke(persistentState: PersistentState): Boolean {
        return initializer.isResumed.get()
    }
}
