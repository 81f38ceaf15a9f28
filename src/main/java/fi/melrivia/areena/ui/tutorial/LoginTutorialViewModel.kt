package fi.melrivia.areena.ui.tutorial

import androidx.lifecycle.ViewModel
import fi.melrivia.areena.analytics.AnalyticsTracker
import fi.melrivia.areena.service.AreenaLoginService

/**
 * View model for Login Tutorial
 */
class LoginTutorialViewModel(val loginService: AreenaLoginService, val analyticsHelper: AnalyticsTracker) : ViewModel()
