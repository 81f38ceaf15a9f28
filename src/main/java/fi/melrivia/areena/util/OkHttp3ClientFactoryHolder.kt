/*
 * Holds the injected Context provider; reading appContextProvider before the injector calls setup
 * throws UninitializedPropertyAccessException.
 */
package fi.melrivia.areena.util

import android.content.Context
import javax.inject.Inject
import javax.inject.Provider

@Suppress("PropertyName")
abstract class OkHttp3ClientFactoryHolder {
    lateinit var appContextProvider: Provider<Context>

    @Inject
    fun setup(contextProvider: Provider<Context>) {
        appContextProvider = contextProvider
    }
}
