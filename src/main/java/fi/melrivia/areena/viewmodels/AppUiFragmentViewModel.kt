package fi.melrivia.areena.viewmodels

import androidx.lifecycle.ViewModel
import app.events.EventBus
import fi.melrivia.areena.analytics.AnalyticsTracker
import fi.melrivia.areena.appui.AppUiRepository
import fi.melrivia.areena.service.AreenaLoginService
import fi.melrivia.areena.service.PlaybackContextStore
import fi.melrivia.areena.user.CurrentUser

class AppUiFragmentViewModel(
    currentUser: CurrentUser,
    private val loginService: AreenaLoginService,
    contextualService: PlaybackContextStore,
    private val appUiRepository: AppUiRepository,
    val bus: EventBus,
    private val analyticsHelper: AnalyticsTracker
) : ViewModel() {

    /**
     * Login state comes straight from currentUser.isLoggedIn, taken once when the view model is
     * constructed.
     */
    val loggedInState = currentUser.isLoggedIn
}
