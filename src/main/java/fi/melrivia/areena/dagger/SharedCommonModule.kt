/*
 * Supplies Dagger bindings shared across the app: system services and the application context,
 * preferences, language and locale, device and version strings, the Room database, Retrofit
 * converter and call adapter factories with the API service and adapter built from them, RxJava
 * schedulers and the heartbeat analytics config. Providers without @Singleton run again on each
 * injection, so the language, reload offset, typeface and URL config are recomputed every time.
 * Several providers feed others: preferences decide the language, which feeds the locale and the
 * restriction formatter, and the package manager feeds both version providers. Open providers can
 * be overridden by a subclass module such as SharedModule.
 */
package fi.melrivia.areena.dagger

import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Build
import android.os.SystemClock
import android.preference.PreferenceManager

import androidx.room.Room

import com.adobe.primetime.va.simple.MediaHeartbeatConfig
import com.squareup.picasso.Picasso

import dagger.Module
import dagger.Provides

import fi.melrivia.areena.AreenaDatabase
import fi.melrivia.areena.apiservices.config.ApiUrlConfig
import fi.melrivia.areena.apiservices.interceptor.LogInterceptor
import fi.melrivia.areena.apiservices.service.AppUiService
import fi.melrivia.areena.appui.AppUiRepository
import fi.melrivia.areena.appui.retrofit.AppUiRetrofitAdapter
import fi.melrivia.areena.appui.retrofit.OnReceiveInterceptor
import fi.melrivia.areena.appui.serializer.AreenaObjectMapper
import fi.melrivia.areena.database_migrations.Migration_2_3
import fi.melrivia.areena.database_migrations.Migration_3_4
import fi.melrivia.areena.event.RxBus
import fi.melrivia.areena.feature.HistoryService
import fi.melrivia.areena.interfaces.IAppInfo
import fi.melrivia.areena.provider.EpisodeInfoProvider
import fi.melrivia.areena.provider.RestrictionFormatter
import fi.melrivia.areena.sharedCommon.R
import fi.melrivia.areena.util.ConfigurationManager
import fi.melrivia.areena.util.DebugLogging
import fi.melrivia.areena.util.Utils

import java.util.Locale
import java.util.Random
import java.util.concurrent.Executors

import javax.inject.Named
import javax.inject.Singleton

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.jackson.JacksonConverterFactory

import rx.Scheduler
import rx.schedulers.Schedulers

import timber.log.Timber

@Module
open class SharedCommonModule(private val application: Application) {

    /**
     * Seeded once from the uptime clock when the module is constructed; provideReloadOffset draws
     * from it on each call.
     */
    private val random = Random(SystemClock.elapsedRealtime())

    /**
     * The formatter captures apiUrlConfig, resources and language when it is created, so a later
     * language change only shows up in formatters injected after it.
     */
    @Provides
    fun provideRestrictionFormatter(apiUrlConfig: ApiUrlConfig?, resources: Resources, @Named("language") language: String): RestrictionFormatter =
        object : RestrictionFormatter {
            override fun formatAgeRestrictionUrl(ageRestriction: Int) = resources.getString(R.string.age_restriction_url, apiUrlConfig?.imageApiBaseUrl, ageRestriction, language)
            override fun formatRestrictionReasonUrl(key: String) = resources.getString(R.string.age_restriction_reason_url, apiUrlConfig?.imageApiBaseUrl, key)
        }

    @Provides
    fun getResources(): Resources = application.resources

    @Provides
    fun getContext(): Context = application.applicationContext

    /**
     * Same application context as getContext, but held as one instance and bound under the
     * sharedContext name, so consumers must ask for it with that qualifier.
     */
    @Singleton
    @Provides
    @Named("sharedContext")
    fun getSharedContext(): Context = application.applicationContext

    @Provides
    fun getPackageManager(context: Context): PackageManager = context.packageManager

    @Provides
    fun getAlarmManager(context: Context): AlarmManager =
        context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    @Provides
    fun getNotificationManager(context: Context): NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Open so a subclass module can supply other preferences; provideLanguage and
     * provideUseTestApis read whatever this returns.
     */
    @Provides
    open fun getSharedPreferences(context: Context): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    @Provides
    @Named("language")
    fun provideLanguage(sharedPreferences: SharedPreferences): String {
        // Only a Swedish device locale maps to "sv"; any other language, e.g. "en" or "de", falls
        // back to "fi".
        val language = Locale.getDefault().language
        var languageCode = if (LANGUAGE_CODE_SWEDEN != language) LANGUAGE_CODE_FINLAND else LANGUAGE_CODE_SWEDEN
        // A stored pref_key_language value wins over the locale, e.g. device locale "sv" with
        // stored "fi" yields "fi"; with nothing stored the locale-based code stays.
        languageCode = sharedPreferences.getString("pref_key_language", null) ?: languageCode
        Timber.d("language=%s", languageCode)
        return languageCode
    }

    /**
     * Built from the language code alone, so the resulting locale has no country part.
     */
    @Provides
    fun provideLocale(@Named("language") language: String): Locale = Locale(language)

    @Singleton
    @Provides
    open fun provideBus(): RxBus = RxBus()

    @Provides
    @Singleton
    fun provideAreenaDatabase(context: Context): AreenaDatabase {
        val builder = Room.databaseBuilder(context, AreenaDatabase::class.java, "areena-database")
        // Upgrades run 2→3 then 3→4 in sequence; any version change these migrations cannot bridge
        // makes Room drop and recreate the database, losing its stored rows.
        return builder.addMigrations(Migration_2_3(), Migration_3_4())
            .apply {
                fallbackToDestructiveMigration()
            }
            .build()
    }

    /**
     * Gets the same singleton interceptors, converter and call adapter factories that
     * provideAppUiRetrofitAdapter receives.
     */
    @Provides
    @Singleton
    open fun provideAppUiService(
        logInterceptor: LogInterceptor,
        onReceiveInterceptor: OnReceiveInterceptor,
        converterFactory: JacksonConverterFactory,
        rxJavaCallAdapterFactory: RxJavaCallAdapterFactory
    ): AppUiService = AppUiService(logInterceptor, onReceiveInterceptor, converterFactory, rxJavaCallAdapterFactory)

    @Provides
    @Singleton
    open fun getEpisodeInfoProvider(historyService: HistoryService, appUiService: AppUiService, appUiRepository: AppUiRepository): EpisodeInfoProvider =
        EpisodeInfoProvider(historyService, appUiService, appUiRepository)

    @Provides
    @Named("versionString")
    fun getVersionString(context: Context, packageManager: PackageManager): String {
        // Formats version_template with versionName and versionCode; if the package lookup throws
        // NameNotFoundException, an empty string comes back instead of the exception.
        return try {
            val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
            context.getString(
                    R.string.version_template,
                    packageInfo.versionName, packageInfo.versionCode)
        } catch (e: PackageManager.NameNotFoundException) {
            return ""
        }
    }

    @Provides
    @Named("versionCode")
    fun provideVersionCode(context: Context, packageManager: PackageManager): Int = try {
        // Falls back to 0 when the package lookup fails.
        packageManager.getPackageInfo(context.packageName, 0).versionCode
    } catch (e: PackageManager.NameNotFoundException) {
        0
    }

    @Provides
    @Named("model")
    fun provideModel(): String = Build.MODEL

    @Provides
    @Named("manufacturer")
    fun provideManufacturer(): String = Build.MANUFACTURER

    @Provides
    @Named("releaseVersion")
    fun provideReleaseVersion(): String = Build.VERSION.RELEASE

    /**
     * Empty when no URL config is injected or it has no config name.
     */
    @Provides
    @Named("configName")
    fun getConfigName(apiUrlConfig: ApiUrlConfig?) = apiUrlConfig?.configName ?: ""

    @Provides
    @Named("leanback")
    fun provideIsLeanback(context: Context): Boolean = Utils.isRunningOnLeanbackSupportedTv(context)

    /**
     * Unscoped, so every injection loads the font asset again.
     */
    @Provides
    @Named("medium")
    fun provideTypefaceMedium(context: Context): Typeface = Typeface.createFromAsset(context.assets, "Roboto-Medium.ttf")

    /**
     * Backed by one thread, so history work runs serially in submission order, and the singleton
     * scope keeps every consumer on that same thread.
     */
    @Singleton
    @Provides
    @Named("historyScheduler")
    fun provideHistoryScheduler(): Scheduler = Schedulers.from(Executors.newSingleThreadExecutor())

    /**
     * A separate single thread, so heartbeat tasks run in order and never queue behind history
     * tasks.
     */
    @Singleton
    @Provides
    @Named("heartbeatScheduler")
    fun provideHeartbeatScheduler(): Scheduler = Schedulers.from(Executors.newSingleThreadExecutor())

    /**
     * Singleton, so appInfo.appId and the debug logging flag are read only once, when the config
     * is first built.
     */
    @Singleton
    @Provides
    fun provideMediaHeartBeatConfig(appInfo: IAppInfo): MediaHeartbeatConfig =
        MediaHeartbeatConfig().apply {
            trackingServer = "metrics.example/adobe"
            appVersion = Utils.version
            channel = "broadcaster"
            ovp = "broadcaster"
            playerName = appInfo.appId
            ssl = true
            debugLogging = DebugLogging.heartbeatAnalyticsLoggingEnabled
        }

    /**
     * nextInt(30) yields 0..29, plus one gives 1..30; unscoped, so each injection draws a fresh
     * value.
     */
    @Provides
    @Named("reloadOffset")
    fun provideReloadOffset() = random.nextInt(30) + 1

    /**
     * Test APIs are always disabled; the stored preference is read but ignored.
     */
    @Provides
    @Named("use_test_apis")
    fun provideUseTestApis(sharedPreferences: SharedPreferences): Boolean {
        sharedPreferences.getBoolean("pref_key_test_api", false)
        return false
    }

    /**
     * Wraps the shared AreenaObjectMapper instance, so the API service and the retrofit adapter
     * decode JSON with the same mapper.
     */
    @Singleton
    @Provides
    open fun provideConverterFactory(): JacksonConverterFactory = JacksonConverterFactory.create(AreenaObjectMapper.getInstance())

    @Singleton
    @Provides
    open fun provideRxJavaCallAdapterFactory(): RxJavaCallAdapterFactory = RxJavaCallAdapterFactory.create()

    @Singleton
    @Provides
    open fun provideAppUiRetrofitAdapter(
        logInterceptor: LogInterceptor,
        onReceiveInterceptor: OnReceiveInterceptor,
        jacksonConverterFactory: JacksonConverterFactory,
        rxJavaCallAdapterFactory: RxJavaCallAdapterFactory
    ): AppUiRetrofitAdapter =
        AppUiRetrofitAdapter(logInterceptor, onReceiveInterceptor, jacksonConverterFactory, rxJavaCallAdapterFactory)

    /**
     * Never null: when the app config has no URL config a default ApiUrlConfig is built, and since
     * it is unscoped it reflects configurationManager at each injection.
     */
    @Provides
    fun getApiUrlConfig(configurationManager: ConfigurationManager): ApiUrlConfig =
        configurationManager.appConfig.apiUrlConfig ?: ApiUrlConfig()

    @Singleton
    @Provides
    fun getOnSharedPreferenceChangeListener(context: Context): SharedPreferences.OnSharedPreferenceChangeListener {
        // Every change is logged; only pref_key_picasso acts, turning Picasso's indicators off
        // whatever the new value is, and the singleton scope means one listener instance is
        // shared.
        return SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences: SharedPreferences, key: String? ->
            Timber.d("onSharedPreferenceChanged $key")
            when (key) {
                "pref_key_picasso" -> Picasso.get().setIndicatorsEnabled(false)
            }
        }
    }

    companion object {
        /**
         * Codes compared against the device locale in provideLanguage.
         */
        private const val LANGUAGE_CODE_FINLAND = "fi"
        private const val LANGUAGE_CODE_SWEDEN = "sv"
    }
}
