/*
 * Enables or disables the activity's favorite menu item, and does nothing while that item is null.
 */
package fi.melrivia.areena.ui.activity.player

class FavoriteMenuEnabler(val activity: AreenaPlayerActivity) : (Boolean) -> Unit {
    override fun invoke(isEnabled: Boolean) {
        activity.favoriteMenuItem?.setEnabled(isEnabled)
    }
}
