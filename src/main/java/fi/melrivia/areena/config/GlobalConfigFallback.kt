/*
 * Turns a failed global config request into the cached global config when the cache holds one.
 * Otherwise the original exception is only logged as a warning, and a new FileNotFoundException
 * without a message is passed to Observable.i in its place.
 */
package fi.melrivia.areena.config

import rx.Observable
import fi.melrivia.areena.apiservices.config.ApiGlobalConfig
import fi.melrivia.areena.model.AppConfig
import timber.log.Timber
import rx.internal.util.l_2
import java.io.FileNotFoundException

/**
 * Falls back to the cached global config when fetching it fails.
 */
internal class GlobalConfigFallback(private val cachedConfig: AppConfig?) : Function1<Throwable, Observable<ApiGlobalConfig>> {
    override fun invoke(e: Throwable): Observable<ApiGlobalConfig> {
        Timber.w(e, "Failed to fetch apiGlobalConfig")
        return if (cachedConfig?.apiGlobalConfig != null) {
            Timber.d("Using cached apiGlobalConfig")
            l_2(cachedConfig.apiGlobalConfig)
        } else {
            Observable.i(FileNotFoundException())
        }
    }
}
