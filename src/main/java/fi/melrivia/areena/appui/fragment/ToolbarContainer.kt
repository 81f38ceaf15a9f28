/*
 * Defines one operation that an implementing object performs to refresh its toolbar.
 */
package fi.melrivia.areena.appui.fragment

interface ToolbarContainer {
    fun updateToolbar()
}
