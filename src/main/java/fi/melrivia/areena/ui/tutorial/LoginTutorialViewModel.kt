package fi.melrivia.areena.ui.tutorial

import androidx.lifecycle.ViewModel
import fi.melrivia.areena.analytics.AnalyticsTracker
import fi.melrivia.areena.service.AbstractLoginService

/**
 * View model for Login Tutorial
 */
class LoginTutorialViewModel(val loginService: AbstractLoginService, val analyticsHelper: AnalyticsTracker) : ViewModel()
