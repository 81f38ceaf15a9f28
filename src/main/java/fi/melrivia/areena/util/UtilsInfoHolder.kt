/*
 * Abstract base that receives its dependencies through @Inject method injection and stores them in
 * lateinit fields for subclasses. The injector calls setUp after construction. Reading any field
 * before that throws UninitializedPropertyAccessException. Lazy and Provider wrappers put off
 * creating the preferences, context, analytics, app id/key and configuration until their get() is
 * called. The two String bindings are told apart only by their @Named qualifiers.
 */
package fi.melrivia.areena.util

import android.content.Context
import android.content.SharedPreferences
import dagger.Lazy
import fi.melrivia.analytics.IdProvider
import fi.melrivia.areena.interfaces.IAppInfo
import fi.melrivia.areena.user.CurrentUser
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider

abstract class UtilsInfoHolder {

    /**
     * Every field below is assigned only here, so this method must run before any field is used.
     */
    @Inject
    fun setUp(
        appInfo: IAppInfo,
        sharedPreferences: Lazy<SharedPreferences>,
        appContextProvider: Provider<Context>,
        currentUser: CurrentUser,
        analyticsHelperProvider: Provider<AnalyticsHelper>,
        @Named("areena_api_app_id") areenaApiAppId: Provider<String>,
        @Named("areena_api_app_key") areenaApiAppKey: Provider<String>,
        configurationManager: Provider<ConfigurationManager>,
        idProvider: IdProvider
    ) {
        this.appInfo = appInfo
        this.sharedPreferences = sharedPreferences
        this.appContextProvider = appContextProvider
        this.currentUser = currentUser
        this.analyticsHelperProvider = analyticsHelperProvider
        this.areenaApiAppId = areenaApiAppId
        this.areenaApiAppKey = areenaApiAppKey
        this.configurationManager = configurationManager
        this.idProvider = idProvider
    }

    lateinit var appInfo: IAppInfo
    /**
     * The Lazy creates SharedPreferences on the first get() and returns the same instance after
     * that.
     */
    lateinit var sharedPreferences: Lazy<SharedPreferences>
    lateinit var appContextProvider: Provider<Context>
    lateinit var currentUser: CurrentUser
    lateinit var analyticsHelperProvider: Provider<AnalyticsHelper>
    lateinit var areenaApiAppId: Provider<String>
    lateinit var areenaApiAppKey: Provider<String>
    lateinit var configurationManager: Provider<ConfigurationManager>
    lateinit var idProvider: IdProvider
}
