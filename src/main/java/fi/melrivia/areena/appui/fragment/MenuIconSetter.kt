/*
 * Applies a bundled drawable resource id as a menu item's icon, for tabs whose icon needs no
 * download.
 */
package fi.melrivia.areena.appui.fragment

import android.view.MenuItem

class MenuIconSetter(private val localDrawableAsset: Int) : Function1<MenuItem, Unit> {
    override fun invoke(menuItem: MenuItem) {
        menuItem.setIcon(this@MenuIconSetter.localDrawableAsset)
    }
}
