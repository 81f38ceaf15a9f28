package fi.melrivia.areena.viewmodels

import androidx.lifecycle.ViewModel
import fi.melrivia.areena.appui.AppUiRepository
import fi.melrivia.areena.event.RxBus
import fi.melrivia.areena.service.AbstractLoginService
import fi.melrivia.areena.service.ContextualService
import fi.melrivia.areena.user.CurrentUser
import fi.melrivia.areena.util.AnalyticsHelper

class AppUiFragmentViewModel(
    currentUser: CurrentUser,
    private val loginService: AbstractLoginService,
    contextualService: ContextualService,
    private val appUiRepository: AppUiRepository,
    val bus: RxBus,
    private val analyticsHelper: AnalyticsHelper
) : ViewModel() {

    /**
     * Login state comes straight from currentUser.isLoggedIn, taken once when the view model is
     * constructed.
     */
    val loggedInState = currentUser.isLoggedIn
}
