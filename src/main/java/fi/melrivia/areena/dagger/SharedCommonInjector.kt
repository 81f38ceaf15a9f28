/*
 * Lists member-injection entry points for helpers and components that only need the shared graph,
 * such as interceptors, receivers, utilities and view models. Any component extending it, through
 * SharedAutoInjector, must implement each method. Calling one fills the given instance's @Inject
 * members, so it must happen before those members are read.
 */
package fi.melrivia.areena.dagger

import fi.melrivia.areena.apiservices.interceptor.UserAgentInterceptor
import fi.melrivia.areena.apiservices.service.ImpressionAnalyticsService
import fi.melrivia.areena.appui.model.AppUiAudienceFilter
import fi.melrivia.areena.receiver.NetworkBroadcastReceiver
import fi.melrivia.areena.receiver.ShareReceiver
import fi.melrivia.areena.util.AdobeHeartbeatWrapper
import fi.melrivia.areena.util.ConfigurationHolder
import fi.melrivia.areena.util.CookieUtils
import fi.melrivia.areena.util.OkHttp3ClientFactory
import fi.melrivia.areena.util.RequestInterceptorBuilder
import fi.melrivia.areena.util.RetryWithDelay
import fi.melrivia.areena.util.Utils
import fi.melrivia.areena.viewmodels.AppUiFragmentViewModel
import fi.melrivia.areena.viewmodels.CookieConsentViewModel

interface SharedCommonInjector {
    fun inject(userAgentInterceptor: UserAgentInterceptor)
    fun inject(impressionAnalyticsService: ImpressionAnalyticsService)

    fun inject(areenaAppUiAudienceFilter: AppUiAudienceFilter)
    fun inject(networkBroadcastReceiver: NetworkBroadcastReceiver)
    fun inject(shareReceiver: ShareReceiver)
    fun inject(adobeHeartbeat: AdobeHeartbeatWrapper)
    fun inject(areenaCookieUtils: CookieUtils)
    fun inject(okHttp3ClientFactory: OkHttp3ClientFactory)
    fun inject(requestInterceptorBuilder: RequestInterceptorBuilder)
    fun inject(retryWithDelay: RetryWithDelay)
    fun inject(utils: Utils)
    fun inject(appUiFragmentViewModel: AppUiFragmentViewModel)
    fun inject(cookieConsentViewModel: CookieConsentViewModel)
    /**
     * ConfigurationHolder is injected like the rest, and the order of the methods here has no
     * effect.
     */
    fun inject(configurationHolder: ConfigurationHolder)
}
