/*
 * Declares a single callback that receives a flag telling whether the fragment is now visible to
 * the user.
 */
package fi.melrivia.areena.ui.view

interface ViewFragmentVisibilityListener {
    fun onFragmentVisibilityChanged(visibleToUser: Boolean)
}
