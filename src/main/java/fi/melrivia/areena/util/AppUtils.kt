/*
 * Collects app-wide helpers on top of the injected fields of AppDependencies: preference-backed
 * playback and language settings, toasts and error dialogs, URL building with client and language
 * parameters, notification and device checks, and a clock that clockOffset can shift. Instance
 * members rely on injected fields, which the companion fills only for its shared instance on first
 * access, so a new AppUtils() gets no injection from this code. Companion helpers need only a
 * Context, a view or plain values.
 */
package fi.melrivia.areena.util

import android.app.AlertDialog
import android.app.NotificationManager
import android.app.UiModeManager
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.util.TypedValue
import android.view.accessibility.AccessibilityManager
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.ViewCompat
import androidx.media3.exoplayer.ExoPlaybackException
import com.yle.webtv.R
import fi.melrivia.areena.BaseApplication
import fi.melrivia.areena.ComponentHolder
import fi.melrivia.areena.analytics.AnalyticsTracker
import fi.melrivia.areena.extensions.getLocalizedResources
import fi.melrivia.areena.model.AppConfig
import fi.melrivia.areena.ui.view.PaginatingRecyclerView
import flags.FeatureFlags
import timber.log.Timber
import androidx.core.app.NotificationManagerCompat
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import com.google.android.gms.common.GoogleApiAvailability
import retrofit2.HttpException
import java.io.IOException
import java.util.Locale

class AppUtils : AppDependencies() {

    /**
     * Cleared when a service pointer starts handling (pointer/ServicePointerHandler).
     */
    var isPlaybackStartValid: Boolean = true

    /**
     * Reads the config through the provider on every access, so it reflects the current
     * ConfigStore config rather than a cached value.
     */
    val isInPortabilityRegion: Boolean get() {
        return configurationManager.get().config.isInPortabilityRegion()
    }

    /**
     * Stores the audio choice and sets pref_audio_chosen, after which audioLanguage returns the
     * stored language instead of the app language. A null channel count removes any earlier count
     * rather than keeping it.
     */
    fun savePreferredAudio(language: String?, audioType: String?, audioChannels: Int?) {
        sharedPreferences.get().edit().apply {
            putString("pref_audio_lang", language)
            putString("pref_audio_type", audioType)

            if (audioChannels != null) {
                putInt("pref_audio_ch", audioChannels)
            } else {
                remove("pref_audio_ch")
            }

            putBoolean("pref_audio_chosen", true)
            apply()
        }
    }

    fun showToast(toastText: String) {
        Toast.makeText(getAppContext(), toastText, Toast.LENGTH_LONG).show()
    }

    /**
     * Handle various error types for debugging purposes
     *
     * @param throwable Object that might be 1) HttpException or 2) ExoPlaybackException
     */
    fun handleError(throwable: Throwable?) {
        // In development builds only an HttpException or a source-type ExoPlaybackException shows
        // a toast, and any other throwable, including null, shows nothing. Outside development
        // every call shows the generic error, whatever the throwable.
        if (FeatureFlags.DEVELOPMENT_FEATURES_ENABLED) {
            try {
                // Show error messages only for the feature flag triggered debug mode
                when (throwable) {
                    is HttpException -> {
                        // The toast holds the status code and the error body text, or only the
                        // code when there is no body; reading the body with string() can throw
                        // IOException, which the catch below absorbs.
                        showToast(
                            "API error: " + throwable.code() + " " +
                                (throwable.response()?.errorBody()?.string() ?: "")
                        )
                    }
                    is ExoPlaybackException -> if (throwable.type == ExoPlaybackException.TYPE_SOURCE) {
                        showToast("Player error: " + throwable.sourceException.message)
                    }
                }
            } catch (e: IOException) {
                // Reading the error body failed, nothing is shown
            }
        } else {
            showGenericError()
        }
    }

    fun showGenericError() {
        Toast.makeText(getAppContext(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
    }

    fun buildUrl(url: String?, params: Map<String, String>): String? {
        if (url.isNullOrBlank()) {
            return null
        }

        // Query parameters are appended, never replaced: initiating_app and language come first,
        // then params in map iteration order. A url that already has a language parameter ends up
        // carrying two.
        Uri.parse(url).buildUpon().let {
            it.appendQueryParameter("initiating_app", apiClientConfigProvider.getClientIdForEnvironment())
            it.appendQueryParameter("language", languageProvider.languageCode)

            for (param in params) {
                it.appendQueryParameter(param.key, param.value)
            }

            return it.build().toString()
        }
    }

    fun isRecommendationNotificationEnabled(context: Context): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // From Android O on, a recommendations channel whose importance is NONE counts as
            // disabled even when notifications are on app-wide; below O only the app-wide switch
            // counts.
            val channel = manager.getNotificationChannel(getString(R.string.notification_channel_id_recommendations))
            if (channel.importance == NotificationManager.IMPORTANCE_NONE || !areNotificationsEnabled(context)) {
                false
            } else {
                true
            }
        } else {
            areNotificationsEnabled(context)
        }
    }

    fun getAnalyticsHelper(): AnalyticsTracker = analyticsHelperProvider.get()

    fun getAppConfig(): AppConfig = configurationManager.get().config

    /**
     * Falls back to the application context when the provider yields null.
     */
    fun getAppContext(): Context = appContextProvider.get()
        ?: BaseApplication.instance.applicationContext

    /**
     * Autoplay defaults to on when the user never set it, while background play below defaults to
     * off.
     */
    val isAutoplayEnabled: Boolean
        get() = sharedPreferences.get()
            .getBoolean("pref_key_autoplay", true)

    /**
     * Falls back to "1" when the global config, its images map or the defaultAssetVersion key is
     * missing.
     */
    fun getDefaultAssetVersion(): String {
        val images = configurationManager.get().config.apiGlobalConfig
            ?.images
        return images?.get("defaultAssetVersion") ?: "1"
    }

    fun getDeviceId(): String = idProvider.name

    fun getIsPlayInBackgroundEnabled(): Boolean = sharedPreferences.get()
        .getBoolean("pref_key_play_in_background", false)

    /**
     * Uses 100 when no size has been stored.
     */
    fun getSoftSubsSize() = sharedPreferences.get().getInt(
        "pref_soft_subs_size",
        100
    )

    fun isRecommendationsEnabled() = sharedPreferences.get()
        .getBoolean("pref_show_recommendations", true)

    fun getString(resID: Int): String = getAppContext().getString(resID)

    /**
     * Returns the stored language only once savePreferredAudio has run; if that stored a null
     * language, the result is null rather than the app language.
     */
    val audioLanguage: String?
        get() = if (sharedPreferences.get()
                .getBoolean("pref_audio_chosen", false)
        ) sharedPreferences.get()
            .getString("pref_audio_lang", null) else languageProvider.languageCode

    /**
     * Unlike audioLanguage, no chosen flag is checked: a missing stored value falls back to the
     * app language code.
     */
    fun getSubtitleLanguage(): String? = sharedPreferences.get()
        .getString("pref_sub_lang", null) ?: languageProvider.languageCode

    val subtitleType: String?
        get() {
            val preferences = sharedPreferences.get()
            // The default subtitle type is the translation type string from resources localized to
            // the app language, so it follows languageCode; if no localized resources come back,
            // the default is null.
            val resources = getAppContext().getLocalizedResources(Locale(languageProvider.languageCode))
            return preferences
                .getString(
                    "pref_sub_type",
                    resources?.getString(R.string.subtitle_api_type_translation)
                )
        }

    companion object {

        /**
         * Declared before the init block, so it already exists when that block injects it on first
         * access to the companion.
         */
        @JvmField
        val instance: AppUtils = AppUtils()

        /**
         * Formats and parses dates with English weekday and month names in UTC, as weekday, day,
         * month name, year, time and zone.
         */
        @JvmField
        val rfcDateFormat: DateTimeFormatter = DateTimeFormat.forPattern("EEE',' dd MMM yyyy HH':'mm':'ss zzz")
            .withZone(DateTimeZone.UTC)
            .withLocale(Locale.US)

        /**
         * Milliseconds that now() adds to the device clock; volatile so a value set on one thread
         * is seen by others calling now(). Zero leaves now() equal to the system time.
         */
        @Volatile
        @JvmField
        var clockOffset: Int = 0

        init {
            // Field injection for the shared instance
            ComponentHolder.getComponent().inject(instance)
        }

        @JvmStatic
        fun isPlayServicesAvailable(context: Context): Boolean {
            // 0 means the services are available
            return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0
        }

        @JvmStatic
        fun isAndroidTv(context: Context): Boolean {
            val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager

            val devicePlatform = uiModeManager.currentModeType

            // Both the TV UI mode and the leanback feature are required; TV mode without leanback
            // returns false.
            return (devicePlatform == Configuration.UI_MODE_TYPE_TELEVISION
                    && context.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK))
        }

        @JvmStatic
        fun runWhenLaidOut(view: PaginatingRecyclerView, runnable: Runnable) {
            // Runs at once only if the view has been laid out and no new layout is pending;
            // otherwise LayoutChangeRunnableListener receives the runnable on the next layout
            // change, so it runs against settled sizes.
            if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
                runnable.run()
            } else {
                view.addOnLayoutChangeListener(LayoutChangeRunnableListener(runnable))
            }
        }

        @JvmStatic
        @JvmOverloads
        fun showErrorDialog(
            context: Context,
            message: String?,
            positiveListener: DialogInterface.OnClickListener? = null,
            cancelListener: DialogInterface.OnCancelListener? = null
        ): AlertDialog {

            // setCancelable(false) keeps back presses and outside taps from dismissing the dialog,
            // so only the OK button closes it; it is returned already shown so callers can still
            // dismiss it themselves.
            val alert = AlertDialog.Builder(context, R.style.CustomSplashDialog)
                .setTitle(R.string.error)
                .setMessage(message)
                .setPositiveButton(R.string.ok, positiveListener)
                .setCancelable(false)
                .create()

            alert.show()
            return alert
        }

        @JvmStatic
        fun areNotificationsEnabled(context: Context): Boolean {
            val applicationContext = context.applicationContext
            // Checks the app-wide notification switch only, not any single channel.
            return NotificationManagerCompat.from(applicationContext).areNotificationsEnabled()
        }

        //
        // Static utility methods that can be called anywhere
        //

        @JvmStatic
        fun isNullOrEmpty(input: String?): Boolean = input == null || input.isEmpty()

        /**
         * Returns milliseconds elapsed from time to now(), or 0 for null: adding time.millis with
         * scalar -1 subtracts it, so a time 10 seconds in the past gives about 10000 and a future
         * time gives a negative value.
         */
        @JvmStatic
        fun toMillis(time: DateTime?): Long = if (time != null) now()
            .withDurationAdded(time.millis, -1)
            .millis
        else 0

        @JvmStatic
        fun bindTitleAndDescription(title: TextView, description: TextView, maxLines: Int) {
            // The binder runs once, just before the title's next draw, when the title has already
            // been laid out.
            OneShotPreDrawListener.add(title, TitleDescriptionBinder(title, title, maxLines, description))
        }

        // If the clockOffset has not been initialized, this should yield the same result
        // as new DateTime(). If it has, it'll return an updated value.
        @JvmStatic
        fun now(): DateTime {
            val now = DateTime()
            // Example: with clockOffset 2000 the result is the system time plus two seconds; a
            // negative offset moves it back.
            return if (clockOffset == 0) now else now.withMillis(
                now.chronology.millis()
                    .add(now.millis, clockOffset)
            )
        }

        @JvmStatic
        fun getActionBarHeight(context: Context): Int {
            // The height comes from the theme's actionBarSize attribute, converted from its
            // complex dimension to pixels for this display, with the recycler item padding added
            // on top.
            val tv = TypedValue()
            val theme = context.theme
            theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)
            val actionBarHeight =
                TypedValue.complexToDimensionPixelSize(tv.data, context.resources.displayMetrics)
            val padding = context.resources
                .getDimensionPixelSize(R.dimen.app_ui_recycler_item_padding)
            return actionBarHeight + padding
        }

        @JvmStatic
        fun <K, V> invertMap(map: Map<K, V>): Multimap<V, K> {
            val newMap = Multimap<V, K>()
            for ((key, value) in map) {
                // Each value becomes a key whose list gathers every original key mapped to it, in
                // iteration order: a→1, b→1, c→2 gives 1→[a, b] and 2→[c].
                val keys = newMap.map[value] ?: ArrayList()
                keys.add(key)
                newMap.map[value] = keys
            }
            return newMap
        }

        @JvmStatic
        fun isScreenReaderActive(context: Context): Boolean {
            val accessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE)
                    as AccessibilityManager

            val isActive = accessibilityManager.isEnabled
            val isExploreByTouchEnabled = accessibilityManager.isTouchExplorationEnabled

            Timber.d(
                "AccessibilityManager isAccessibilityEnabled: %s isExploreByTouchEnabled: %s",
                isActive,
                isExploreByTouchEnabled
            )

            // Counts as a screen reader only when accessibility is on and explore-by-touch is also
            // on, so accessibility services without touch exploration give false.
            return isActive && isExploreByTouchEnabled
        }
    }
}
