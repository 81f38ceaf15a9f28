package fi.melrivia.areena.appui.fragment

import android.view.MenuItem
import com.google.android.material.navigation.NavigationBarView
import timber.log.Timber

/**
 * Handles the bottom navigation selections: a new item selects its navigator, the checked item
 * again is a reselection.
 */
class BottomNavItemSelectedListener(private val fragment: BottomNavigationFragment) :
    NavigationBarView.OnItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        Timber.d("menuItem selected %s", item)
        val listener = fragment.activity as? BottomNavigationFragment.Listener
        // Menu order indexes the navigator list; an out-of-range order selects nothing.
        if (!item.isChecked) {
            val navigator = fragment.navigatorChildren.getOrNull(item.order)
            if (navigator != null) {
                fragment.viewModel.childNavigator = navigator
                fragment.viewModel.selectedTabIndex = item.order
                listener?.onMenuChildSelected(navigator)
            }
        } else {
            listener?.onMenuChildReselected()
        }
        return true
    }
}
