package fi.melrivia.areena.appui.activity

import android.content.SharedPreferences
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.preference.PreferenceManager
import fi.melrivia.areena.AreenaApplication
import fi.melrivia.areena.analytics.AnalyticsTracker
import fi.melrivia.areena.appui.model.AppUiMenuChildNavigator
import fi.melrivia.areena.feature.CookieConsentManager
import fi.melrivia.areena.service.PlaybackContextStore
import fi.melrivia.areena.user.CurrentUser
import org.joda.time.DateTime

class AppUiViewModel(
    val state: SavedStateHandle,
    val cookieConsentManager: CookieConsentManager,
    val contextualService: PlaybackContextStore,
    val analyticsHelper: AnalyticsTracker,
    val currentUser: CurrentUser
) : ViewModel() {
    /**
     * Nullable, but starts at 0, so the first tab is selected until something else sets it.
     */
    var selectedTabIndex: Int? = 0
    var currentRoute: String? = null
    var isMenuOpen = false
    var hasCheckedLanding = false
    var childNavigator: AppUiMenuChildNavigator? = null
    /**
     * Exposes the store's contextState directly, so observers see the store's updates without a
     * copy.
     */
    val backStackFlow = contextualService.contextState
    val sharedPreferences: SharedPreferences
    var isLoggedIn = false
    var lastUpdated: DateTime? = null

    init {
        // Uses the application context, so AreenaApplication.instance must be set before this view
        // model is built.
        val context = AreenaApplication.instance
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    }
}
