/*
 * A process-wide object that reaches the current AppConfig through an injected Provider.
 */
package fi.melrivia.areena.util

import fi.melrivia.areena.ObjectGraphProvider
import fi.melrivia.areena.apiservices.config.ApiGlobalConfig
import fi.melrivia.areena.apiservices.config.ApiUrlConfig
import fi.melrivia.areena.model.AppConfig

import java.io.Serializable

import javax.inject.Inject
import javax.inject.Provider

/**
 * Holds app configuration for easy access
 */
object ConfigurationHolder : Serializable {
    /**
     * Filled through setup when the object graph injects this object in init; any read before that
     * throws.
     */
    lateinit var appConfigProvider: Provider<AppConfig>

    init {
        ObjectGraphProvider.getObjectGraph().inject(this)
    }

    @Inject
    fun setup(appConfigProvider: Provider<AppConfig>) {
        this.appConfigProvider = appConfigProvider
    }

    val appConfig: AppConfig
        get() = appConfigProvider.get()
    var apiUrlConfig: ApiUrlConfig?
        get() = appConfig.apiUrlConfig
        set(config) {
            // Writes go to whatever instance the provider returns at that moment.
            appConfig.apiUrlConfig = config
        }
    var apiGlobalConfig: ApiGlobalConfig?
        get() = appConfig.apiGlobalConfig
        set(config) {
            appConfig.apiGlobalConfig = config
        }
}
