/*
 * Handles bottom navigation menu callbacks by routing each item selection to the fragment reached
 * through the host's listener. A newly checked item updates the view model's selected child and
 * index and then notifies the hosting activity. Tapping an already checked item reports a
 * reselection instead.
 */
package app.navigation

import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import androidx.media3.exoplayer.v_2
import com.google.android.material.bottomnavigation.BottomNavigationView
import fi.melrivia.areena.appui.fragment.BottomNavigationFragment

/**
 * Listens to the bottom navigation item selections.
 */
class NavigationItemListener(view: BottomNavigationView) : MenuBuilder.Callback {

    val host: AppUiBottomNavigation = view

    override fun onMenuModeChange(menu: MenuBuilder) = Unit
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        // Stays false only when the host has no listener, so the selection is left unhandled.
        var consumed = false
        val listener = host.listener
        if (listener != null) {
            val fragment = (listener as v_2).c as BottomNavigationFragment
            timber.log.Timber.d("menuItem selected %s", item)
            val order = item.order
            if (!item.isChecked) {
                item.isChecked = true
                // The item's order doubles as the navigator index; an order past the list end
                // yields null, leaving the item checked but nothing selected or notified.
                val navigator = fragment.navigators.getOrNull(order)
                if (navigator != null) {
                    // Track tab switches made from the landing page
                    if (fragment.viewModel.selectedMenuChild?.tag == "landing") {
                        val model = fragment.viewModel
                        val tag = navigator.tag
                        val analyticsTracker = model.analyticsTracker
                        // Events fire only for the "tv" and "radio" tags; any other tag is
                        // switched to silently.
                        if (tag == "tv") {
                            analyticsTracker.trackEvent("podcasts.frontpage-tv-tab")
                        } else if (tag == "radio") {
                            analyticsTracker.trackEvent("tv.frontpage-podcasts-tab")
                        }
                    }
                    fragment.viewModel.selectedMenuChild = navigator
                    fragment.viewModel.selectedIndex = order
                    (fragment.activity as? BottomNavigationFragment.Listener)?.onMenuChildSelected(navigator)
                }
            } else {
                (fragment.activity as? BottomNavigationFragment.Listener)?.onMenuChildReselected()
            }
            // Set whenever a listener exists, even if no navigator matched.
            consumed = true
        }
        return consumed
    }
}
