/*
 * Splash-screen view model that holds login, analytics, consent and configuration collaborators.
 * Its one method loads the consent UI in a coroutine tied to the view model's lifetime, then runs
 * the caller's callback.
 */
package fi.melrivia.areena.ui.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.config.ApiUrlResolver
import fi.melrivia.areena.config.ConfigurationLoader
import fi.melrivia.areena.feature.CookieConsentManager
import fi.melrivia.areena.service.AbstractLoginService
import fi.melrivia.areena.util.AnalyticsHelper
import fi.melrivia.areena.util.ConfigurationManager
import fi.melrivia.areena.util.ConnectivityChecker
import kotlinx.coroutines.launch
import timber.log.Timber
/**
 * ViewModel used at splash screen when app is started.
 */
class SplashViewModel(@JvmField var loginService: AbstractLoginService,
                      @JvmField var analyticsHelper: AnalyticsHelper,
                      @JvmField var cookieConsentManager: CookieConsentManager,
                      @JvmField var configurationManager: ConfigurationManager,
                      @JvmField var configurationLoader: ConfigurationLoader,
                      val appUtils: ConnectivityChecker?,
                      val apiClientConfigProvider: ApiUrlResolver) : ViewModel() {

    /**
     * Fetches the consent UI and calls [onFinished] afterwards.
     */
    fun ensureConsentUIFetched(onFinished: () -> Unit) {
        // Launched in viewModelScope, so this returns before the fetch completes, and the work
        // runs on the main dispatcher and is tied to the view model's lifetime.
        viewModelScope.launch {
            val ui = cookieConsentManager.fetchConsentUI()
            // A null UI gives a null version, which is logged as is.
            val consent = ui?.consentVersion
            Timber.e("Consent exists, version=$consent")
            // Reached after the fetch whether or not a consent UI was returned.
            onFinished()
        }
    }
}
