/*
 * Abstract base whose lateinit fields are filled by field injection, so none may be read before a
 * component injects the subclass instance. Config, shared preferences, context, analytics tracker
 * and ConfigStore are held as providers and resolved by get() at each use, while the user,
 * analytics field, URL resolver and language manager are injected directly. appVersion is not
 * injected.
 */
package fi.melrivia.areena.util

import android.content.Context
import android.content.SharedPreferences
import app.network.config.ApiUrlResolver
import fi.melrivia.areena.analytics.AnalyticsField
import fi.melrivia.areena.analytics.AnalyticsTracker
import fi.melrivia.areena.config.BaseAppConfig
import fi.melrivia.areena.config.LanguageManager
import fi.melrivia.areena.user.CurrentUser
import javax.inject.Provider as InstanceProvider
import javax.inject.Inject
import javax.inject.Provider as SharedPreferencesProvider

abstract class AppDependencies {

    @Inject
    lateinit var appInfo: BaseAppConfig

    @Inject
    lateinit var sharedPreferences: SharedPreferencesProvider<SharedPreferences>

    @Inject
    lateinit var appContextProvider: InstanceProvider<Context>

    @Inject
    lateinit var userManager: CurrentUser

    @Inject
    lateinit var analyticsHelperProvider: InstanceProvider<AnalyticsTracker>

    @Inject
    lateinit var configurationManager: InstanceProvider<ConfigStore>

    @Inject
    lateinit var idProvider: AnalyticsField

    @Inject
    lateinit var apiClientConfigProvider : ApiUrlResolver

    @Inject
    lateinit var languageProvider : LanguageManager

    var appVersion: String? = null
}
