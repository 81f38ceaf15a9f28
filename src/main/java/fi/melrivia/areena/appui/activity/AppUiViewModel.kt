package fi.melrivia.areena.appui.activity

import android.content.SharedPreferences
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.preference.PreferenceManager
import fi.melrivia.areena.AreenaApplication
import fi.melrivia.areena.appui.model.AppUiMenuChildNavigator
import fi.melrivia.areena.feature.CookieConsentManager
import fi.melrivia.areena.service.ContextualService
import fi.melrivia.areena.user.CurrentUser
import fi.melrivia.areena.util.AnalyticsHelper
import org.joda.time.DateTime

class AppUiViewModel(
    val state: SavedStateHandle,
    @JvmField var cookieConsentManager: CookieConsentManager,
    @JvmField var contextualService: ContextualService,
    @JvmField var analyticsHelper: AnalyticsHelper,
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
    val backStackFlow = contextualService.currentContextStateFlow
    val sharedPreferences: SharedPreferences
    var isLoggedIn = false
    var lastUpdated: DateTime? = null
    /**
     * Set once the launch intent has been handled, so a recreated activity does not handle it
     * again.
     */
    var intentHandled = false
    var restoredParentTag: String? = null
    var profileVisible = false
    var appBarShown = true

    init {
        // Uses the application context, so AreenaApplication.instance must be set before this view
        // model is built.
        val context = AreenaApplication.application
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    }

    /**
     * Whether the cookie consent has to be asked: the consent UI is fetched and compared with the
     * stored consent.
     */
    suspend fun shouldShowCookieConsent(): Boolean {
        return cookieConsentManager.fetchConsentUIAndCheckIfShouldAskConsent(DateTime())
    }
}
