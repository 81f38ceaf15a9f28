/*
 * Provides the app-specific Dagger bindings. These are API client ids and keys chosen by the
 * use_test_apis flag, fixed app metadata through IAppInfo, and the services, analytics,
 * configuration and fragment factory that the rest of the graph injects. Most service providers
 * are @Singleton, so each is built on first request and then shared, while the unscoped ones run
 * again for every injection. Some bindings depend on others here: ApiUrlResolver needs
 * ApiClientConfigSpec and LanguageManager, and RecCookieManager needs ApiUrlResolver and
 * AnalyticsField, so Dagger creates them in dependency order. The class and provideAnalyticsHelper
 * are open, so a subclass can replace that binding.
 */
package fi.melrivia.areena.dagger

import android.content.Context
import dagger.Lazy
import dagger.Module
import dagger.Provides
import fi.melrivia.analytics.IdProvider
import fi.melrivia.areena.AreenaApplication
import fi.melrivia.areena.AreenaDatabase
import fi.melrivia.areena.R
import fi.melrivia.areena.apiservices.service.AreenaApiService
import fi.melrivia.areena.apiservices.service.ImpressionAnalyticsService
import fi.melrivia.areena.appui.activity.AppUiActivity
import fi.melrivia.areena.appui.epg.AppUiEpgFragment
import fi.melrivia.areena.appui.fragment.AppUiChildFragmentFactory
import fi.melrivia.areena.appui.fragment.AppUiListChildFragment
import fi.melrivia.areena.appui.fragment.AppUiViewWebViewFragment
import fi.melrivia.areena.appui.model.AppUiView
import fi.melrivia.areena.appui.model.AppUiViewGuide
import fi.melrivia.areena.appui.model.AppUiViewHtml
import fi.melrivia.areena.areenacore.service.AreenaHistoryService
import fi.melrivia.areena.areenacore.util.AreenaAnalyticsHelper
import fi.melrivia.areena.areenacore.util.CommonIdProvider
import fi.melrivia.areena.areenacore.util.GcmTokenHelper
import fi.melrivia.areena.controller.AreenaUserQueueController
import fi.melrivia.areena.event.RxBus
import fi.melrivia.areena.event.player.command.PlayerCommandEvent
import fi.melrivia.areena.feature.CookieConsentManager
import fi.melrivia.areena.feature.HistoryService
import fi.melrivia.areena.interfaces.IAppInfo
import fi.melrivia.areena.service.AbstractLoginService
import fi.melrivia.areena.service.AreenaMobileLoginService
import fi.melrivia.areena.ui.activity.player.AreenaPlayerActivity
import fi.melrivia.areena.user.CurrentUser
import fi.melrivia.areena.user.UserUpdateStates
import fi.melrivia.areena.userqueue.UserQueueController
import fi.melrivia.areena.util.AnalyticsHelper
import javax.inject.Named
import javax.inject.Singleton
import androidx.fragment.app.Fragment
import rx.subjects.PublishSubject
import android.content.SharedPreferences
import app.network.config.ApiClientConfigSpec
import app.network.config.ApiUrlResolver
import fi.melrivia.areena.analytics.AnalyticsField
import fi.melrivia.areena.analytics.AnalyticsTracker
import fi.melrivia.areena.config.BaseAppConfig
import fi.melrivia.areena.config.AppInfoConfig
import fi.melrivia.areena.config.LanguageManager
import fi.melrivia.areena.feature.FeatureFlagManager
import fi.melrivia.areena.feature.ShareIntentFactory
import fi.melrivia.areena.util.ConfigStore
import fi.melrivia.areena.util.ConfigurationManager
import fi.melrivia.areena.util.RecCookieManager
import javax.inject.Provider

@Module(includes = [SharedModule::class])
open class AreenaModule {

    /**
     * The boolean comes from a binding named use_test_apis elsewhere in the graph. True selects
     * the test id and false the production one.
     */
    @Provides
    @Named("areena_api_app_id")
    fun provideAreenaApiAppId(@Named("use_test_apis") useTestApis: Boolean): String {
        return if (useTestApis) {
            "YOUR_TEST_AREENA_API_APP_ID"
        } else {
            "YOUR_AREENA_API_APP_ID"
        }
    }

    @Provides
    @Named("areena_api_app_key")
    fun provideAreenaApiAppKey(@Named("use_test_apis") useTestApis: Boolean): String? {
        return if (useTestApis) {
            "YOUR_TEST_AREENA_API_APP_KEY"
        } else {
            "YOUR_AREENA_API_APP_KEY"
        }
    }

    @Provides
    @Named("areena_configuration_url")
    fun provideAreenaConfigurationUrl(context: Context, @Named("use_test_apis") useTestApis: Boolean): String {
        // Unscoped, so the string resource is read again on each request.
        return context.getString(R.string.api_config_url)
    }

    @Provides
    @Named("client")
    @JvmName("provideClient\$areena_productionPlayRelease")
    internal fun provideClient(): String {
        return "yle-areena-android"
    }

    @Provides
    @Named("media_api_app_id")
    fun provideMediaApiAppId(@Named("use_test_apis") useTestApis: Boolean): String {
        return if (useTestApis) {
            "YOUR_TEST_MEDIA_API_APP_ID"
        } else {
            "YOUR_MEDIA_API_APP_ID"
        }
    }

    @Provides
    @Named("media_api_app_key")
    fun provideMediaApiAppKey(@Named("use_test_apis") useTestApis: Boolean): String? {
        return if (useTestApis) {
            "YOUR_TEST_MEDIA_API_APP_KEY"
        } else {
            "YOUR_MEDIA_API_APP_KEY"
        }
    }

    /**
     * Returns the Class object, not an instance, and every injection gets AreenaPlayerActivity.
     */
    @Provides
    @Named("playerActivity")
    @JvmName("providePlayerActivity\$areena_productionPlayRelease")
    internal fun providePlayerActivity(): Class<*> {
        return AreenaPlayerActivity::class.java
    }

    /**
     * One login service for the whole graph, with the mobile implementation created on first
     * injection.
     */
    @Singleton
    @Provides
    fun provideLoginManager(): AbstractLoginService {
        return AreenaMobileLoginService()
    }

    @Provides
    @JvmName("provideAppInfo\$areena_productionPlayRelease")
    internal fun provideAppInfo(context: Context): IAppInfo {
        // Most values are constants. getGcmToken and getCastActivity are computed on each call, so
        // they reflect the token stored and the cast activity name set at that moment. The
        // provider is unscoped, so each injection gets a new anonymous object, and all of them
        // behave the same.
        return object: IAppInfo {
            override fun getAppId(): String =
                "com.yle.webtv"
            override fun getZendeskAppId(): String =
                "YOUR_ZENDESK_APP_ID"
            override fun getZendeskClientId(): String =
                "YOUR_ZENDESK_CLIENT_ID"
            override fun getYleClientString(): String =
                "android.areena."
            override fun getProductName(): String =
                "areena"
            override fun getCastAppId(): String =
                "YOUR_CAST_APP_ID"
            override fun isLastenVariant(): Boolean =
                false
            override fun isAutomotiveVariant(): Boolean =
                false
            override fun getGuidedLoginActivityClass(): Class<*>? =
                null
            override fun getFlavorStore(): String =
                "play"
            override fun getFlavor(): String =
                "productionPlay"
            override fun getAppUiVersion(): String =
                "10"
            override fun getAppVersionCode(): Int =
                414739
            override fun getBuildType(): String =
                "release"
            /**
             * Returns an empty string when no token is stored, so callers never see null.
             */
            override fun getGcmToken(): String =
                GcmTokenHelper.loadFromPreferences(context) ?: ""
            /**
             * Compares by class name. Only an exact match with AreenaPlayerActivity's fully
             * qualified name picks the player, and any other value falls back to AppUiActivity.
             */
            override fun getCastActivity(): Class<*> =
                if (AreenaApplication.application.castLaunchActivityName == AreenaPlayerActivity::class.java.name) {
                    AreenaPlayerActivity::class.java
                } else {
                    AppUiActivity::class.java
                }
        }
    }

    /**
     * Binds the interface to the instance Dagger builds for AreenaUserQueueController. Code asking
     * for UserQueueController gets that class's instance, scoped however that class is.
     */
    @Provides
    fun provideUserQueueController(areenaUserQueueController: AreenaUserQueueController): UserQueueController {
        return areenaUserQueueController
    }

    /**
     * Open, so a subclass of this module can supply a different AnalyticsHelper. Lazy defers
     * creating CurrentUser until the helper first calls get(), and each later get() on that Lazy
     * returns the same instance.
     */
    @Singleton
    @Provides
    open fun provideAnalyticsHelper(
        currentUser: Lazy<CurrentUser>,
        appContext: Context,
        appInfo: IAppInfo,
        cookieConsentManager: CookieConsentManager,
        impressionAnalyticsService: ImpressionAnalyticsService,
        idProvider: IdProvider,
    ): AnalyticsHelper {
        return AreenaAnalyticsHelper(currentUser, appContext, appInfo, cookieConsentManager, impressionAnalyticsService, idProvider)
    }

    /**
     * All five collaborators come from the graph, and the history service is built once and
     * shared.
     */
    @Singleton
    @Provides
    fun provideHistoryService(bus: RxBus, areenaApiService: AreenaApiService, userUpdateStates: UserUpdateStates, currentUser: CurrentUser, areenaDatabase: AreenaDatabase): HistoryService {
        return AreenaHistoryService(bus, areenaApiService, userUpdateStates, currentUser, areenaDatabase)
    }

    @Singleton
    @Provides
    fun provideIdProvider(context: Context): IdProvider {
        return CommonIdProvider(context)
    }

    /**
     * The factory holds no state, so one shared instance serves every caller.
     */
    @Singleton
    @Provides
    fun provideAppUiChildFragmentFactory(): AppUiChildFragmentFactory {
        return object : AppUiChildFragmentFactory {
            override fun from(appUiView: AppUiView): Fragment {
                // Checks types in order. A guide view gets the EPG fragment and an HTML view gets
                // a web view fragment built from that view. Any other AppUiView, including other
                // subclasses, gets the list fragment with flags true, true, false.
                return when (appUiView) {
                    is AppUiViewGuide -> {
                        AppUiEpgFragment.newInstance()
                    }
                    is AppUiViewHtml -> {
                        AppUiViewWebViewFragment.newInstance(appUiView)
                    }
                    else -> {
                        AppUiListChildFragment.newInstance(appUiView, true, true, false)
                    }
                }
            }
        }
    }

    /**
     * One subject for the whole graph, so every publisher and subscriber of player commands shares
     * one stream. A PublishSubject delivers only events sent after a subscriber joins and replays
     * nothing.
     */
    @Singleton
    @Provides
    fun providePlayerCommandSubject(): PublishSubject<PlayerCommandEvent> {
        return PublishSubject.create()
    }

    /*
     * The bindings below serve the classes that declare the second set of names (AnalyticsTracker,
     * ConfigStore, RecCookieManager, ShareIntentFactory, ...) from this one graph.
     */

    /**
     * The API client credentials of both environments; ApiUrlResolver picks one pair.
     */
    @Provides
    fun provideApiClientConfigSpec(): ApiClientConfigSpec = object : ApiClientConfigSpec {
        // Calls the module's own providers directly with a fixed flag, so both credential pairs
        // are available whatever use_test_apis is. A null key becomes an empty secret.
        override fun testClientId(): String = provideAreenaApiAppId(true)
        override fun productionClientId(): String = provideAreenaApiAppId(false)
        override fun testClientSecret(): String = provideAreenaApiAppKey(true) ?: ""
        override fun productionClientSecret(): String = provideAreenaApiAppKey(false) ?: ""
    }

    /**
     * Both managers are single instances over the shared SharedPreferences binding.
     */
    @Singleton
    @Provides
    fun provideLanguageManager(sharedPreferences: SharedPreferences): LanguageManager = LanguageManager(sharedPreferences)

    @Singleton
    @Provides
    fun provideFeatureFlagManager(sharedPreferences: SharedPreferences): FeatureFlagManager = FeatureFlagManager(sharedPreferences)

    /**
     * Singleton, so RecCookieManager and every other consumer share the resolver built here.
     */
    @Singleton
    @Provides
    fun provideApiUrlResolver(
        context: Context,
        sharedPreferences: SharedPreferences,
        configurationManager: ConfigurationManager,
        apiClientConfigSpec: ApiClientConfigSpec,
        appInfo: IAppInfo,
        languageManager: LanguageManager
    ): ApiUrlResolver = ApiUrlResolver(context, sharedPreferences, configurationManager, apiClientConfigSpec, appInfo, languageManager)

    /**
     * Unscoped: each injection wraps the current IAppInfo binding in a new AppInfoConfig.
     */
    @Provides
    fun provideAppConfig(appInfo: IAppInfo, context: Context): BaseAppConfig = AppInfoConfig(appInfo, context)

    /**
     * The installed version name, e.g. "10.2.0"; empty when the package cannot be read.
     */
    @Provides
    @Named("version_name")
    fun provideVersionName(context: Context): String = try {
        // Flags 0 requests no extra package data. A null versionName maps to an empty string, as
        // does a NameNotFoundException.
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    } catch (e: android.content.pm.PackageManager.NameNotFoundException) {
        ""
    }

    /**
     * Built from IdProvider and shared, so RecCookieManager and AnalyticsTracker receive the same
     * field object.
     */
    @Singleton
    @Provides
    fun provideAnalyticsField(idProvider: IdProvider): AnalyticsField = DeviceIdField(idProvider)

    /**
     * Holds the same AppConfig object as the ConfigurationManager, so what the configuration
     * loader puts there is seen through both.
     */
    @Singleton
    @Provides
    fun provideConfigStore(sharedPreferences: SharedPreferences, context: Context, configurationManager: ConfigurationManager): ConfigStore =
        ConfigStore(sharedPreferences, context, CONFIG_MAX_AGE_MILLIS).apply {
            // The reference is read once, when the singleton is first built. If
            // configurationManager.appConfig is later set to a different object, this store does
            // not see it.
            config = configurationManager.appConfig
        }

    @Singleton
    @Provides
    fun provideRecCookieManager(sharedPreferences: SharedPreferences, analyticsField: AnalyticsField, apiUrlResolver: ApiUrlResolver): RecCookieManager =
        RecCookieManager(sharedPreferences, analyticsField, apiUrlResolver)

    /**
     * Unscoped, so each injection builds a new factory over the shared ConfigStore and
     * LanguageManager.
     */
    @Provides
    fun provideShareIntentFactory(configStore: ConfigStore, context: Context, languageManager: LanguageManager): ShareIntentFactory =
        ShareIntentFactory(configStore, context, languageManager)

    /**
     * Provider<CurrentUser> lets the tracker ask the graph for CurrentUser on each get(), instead
     * of holding one object resolved at construction. The version name arrives as a plain string,
     * which is empty when the package info could not be read.
     */
    @Singleton
    @Provides
    fun provideAnalyticsTracker(
        currentUser: Provider<CurrentUser>,
        appConfig: BaseAppConfig,
        cookieConsentManager: CookieConsentManager,
        analyticsField: AnalyticsField,
        configStore: ConfigStore,
        context: Context,
        recCookieManager: RecCookieManager,
        languageManager: LanguageManager,
        @Named("version_name") versionName: String
    ): AnalyticsTracker = AnalyticsTracker(currentUser, appConfig, cookieConsentManager, analyticsField, configStore, context,
        recCookieManager, languageManager, versionName)

    companion object {
        /**
         * How long a stored configuration stays usable (one day).
         */
        const val CONFIG_MAX_AGE_MILLIS = 24L * 60 * 60 * 1000
    }
}
