/*
 * Adds one bottom-navigation menu item per call. After the call for the last navigator child, it
 * re-checks the tab index stored in the view model.
 */
package fi.melrivia.areena.appui.fragment

import android.view.MenuItem
import fi.melrivia.areena.appui.model.AppUiMenuChildNavigator
import timber.log.Timber
class MenuItemUpdater(private val fragment: BottomNavigationFragment) :
    (Int, AppUiMenuChildNavigator, (MenuItem) -> Unit) -> Unit {

    override fun invoke(index: Int, navigator: AppUiMenuChildNavigator, setDrawable: (MenuItem) -> Unit) {
        val menu = fragment.binding?.bottomNavigationView?.menu ?: return
        // Items past the view's maximum item count are skipped, and setDrawable never runs for
        // them.
        if (menu.size() < fragment.binding!!.bottomNavigationView.maxItemCount) {
            // The item id is the hash of the navigator tag, and the index sets the item's order.
            val item = menu.add(0, navigator.tag.hashCode(), index, navigator.title)
            setDrawable(item)
        }

        // Once the last child has been added, restore the selected item
        if (index == fragment.navigatorChildren.lastIndex) {
            Timber.d("selectedItemId: %s", fragment.viewModel.selectedTabIndex)
            val selectedId = fragment.viewModel.selectedTabIndex ?: return
            // The stored tab is a position, not an item id, so it is checked against the menu
            // size.
            if (menu.size() > selectedId) {
                menu.getItem(selectedId)?.isChecked = true
            }
        }
    }
}
