package fi.melrivia.areena.ui.activity

import fi.melrivia.areena.util.ConfigurationManager
import rx.Observable
import rx.functions.Func1
import timber.log.Timber

/**
 * Handles a failed configuration load: a complete configuration kept from an earlier start lets
 * the app start with it; otherwise the error goes on to [ConfigurationSubscriber].
 */
class ConfigurationRetryHandler(
    private val activity: AbstractSplashActivity
) : Func1<Throwable, Observable<out ConfigurationManager>> {

    @Suppress("UNCHECKED_CAST")
    override fun call(error: Throwable): Observable<out ConfigurationManager> {
        Timber.w(error, "Loading the configuration failed")
        val configurationManager = activity.splashViewModel.configurationManager
        val config = configurationManager.appConfig
        if (config.isRequiredConfigLoaded && config.appUiConfigTv != null && config.appUiConfigRadio != null) {
            Timber.d("Using the cached configuration")
            return Observable.just(configurationManager)
        }
        return ErrorSingleFunction(error).invoke(Unit) as Observable<ConfigurationManager>
    }
}
