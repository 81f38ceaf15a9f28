/*
 * Shows the profile and settings screen as Compose content fed by ProfileViewModel's login, user
 * and menu-item flows. The login, register and profile actions open loginService's web view, each
 * with its own int argument. The logout action opens the logout dialog and finishes the activity
 * after a successful logout when forced login is enabled. Each resume sends a view event and sets
 * the toolbar title, with homeButtonState 2, on activities that listen for toolbar events.
 */
package fi.melrivia.areena.appui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.viewmodel.compose.viewModel
import com.yle.webtv.R
import fi.melrivia.areena.event.ToolbarChangedEvent
import fi.melrivia.areena.feature.FeatureFlagManager
import fi.melrivia.areena.service.AbstractLoginService
import fi.melrivia.areena.ui.AreenaTheme
import fi.melrivia.areena.ui.profile.ProfileContent
import javax.inject.Inject
import timber.log.Timber
class ProfileFragment : ItemInjectedFragment() {

    @Inject
    lateinit var featureFlagManager: FeatureFlagManager

    fun showLoginView() {
        Timber.d("showLoginView")
        loginService.showTunnusWebview(requireContext(), 0, emptyMap())
    }

    fun showLogoutView() {
        Timber.d("showLogoutView")
        loginService.showLogoutDialog(requireContext(), null, false, object : AbstractLoginService.LogoutCallback {
            override fun invoke(success: Boolean) {
                // With forced login, the screen cannot stay open after logging out, so a
                // successful logout finishes the host activity.
                if (success && featureFlagManager.isForceLoginEnabled()) {
                    activity?.finish()
                }
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, so it lives
            // only as long as the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val viewModel: ProfileViewModel = viewModel()
                // Until the flows emit, the screen renders as logged out with no menu items.
                val isLoggedIn by viewModel.loggedInFlow.collectAsState(false)
                val userData by viewModel.userFlow.collectAsState()
                val navItems by viewModel.menuItemsFlow.collectAsState(emptyList())
                AreenaTheme {
                    // Menu selections are handled by a new MenuItemSelectedListener built for each
                    // click.
                    ProfileContent(isLoggedIn, userData, onShowProfile = { loginService.showTunnusWebview(requireContext(), 5, emptyMap()) }, onLogin = { showLoginView() }, onRegister = { loginService.showTunnusWebview(requireContext(), 1, emptyMap()) }, onLogout = { showLogoutView() }, appUiMenuItems = navItems, onMenuItemSelected = { item -> MenuItemSelectedListener(this@ProfileFragment)(item) })
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, not only the first time the screen appears.
        analyticsHelper.sendViewEvent("views.profile")

        Timber.d("Update toolbar")
        (activity as? ToolbarChangedEvent.ToolbarChangedEventListener)?.onToolbarEventChanged(ToolbarChangedEvent().apply {
            // Activities that do not implement the listener get no toolbar update, because unlike
            // AppUiViewPagerFragment nothing is posted to the bus.
            title = resources.getString(R.string.title_profile_and_settings)
            homeButtonState = 2
        })
    }
}
