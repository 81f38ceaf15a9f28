/*
 * Contract for an activity reporting restore state, restored parent tag, and web-link container
 * visibility.
 */
package fi.melrivia.areena.interfaces

interface ICustomStackActivity {
    val isRestored: Boolean
    val restoredParentTag: String?
    fun isWebLinkContainerVisible(): Boolean
}
