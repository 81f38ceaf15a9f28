/*
 * Singleton of app-wide helpers: it reads and writes user settings in shared preferences
 * (language, subtitles, audio, video quality, autoplay, notifications, text-to-speech), derives
 * feature switches and account URLs from the configuration manager, and offers UI helpers for
 * toasts, dialogs, layout callbacks and text line fitting. Its dependencies (sharedPreferences,
 * configurationManager, appInfo, appContextProvider and others) are inherited from UtilsInfoHolder
 * and filled by reInject, which the init block runs on first access, so the object graph must be
 * ready before Utils is first touched. The one piece of mutable state held here is clockDrift:
 * setClockDrift writes it from a server date string and currentTime applies it, so isToday and
 * calculatePositionOfDateTimeFromCurrentTime follow server time. Setters and getters for each
 * preference must share the key constants at the bottom and the -1 sentinel used for absent
 * numbers.
 */
package fi.melrivia.areena.util

import flags.FeatureFlags
import android.app.Activity
import android.app.ActivityManager
import android.app.AlertDialog
import android.app.UiModeManager
import android.content.ContentResolver
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.NotificationManagerCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.ViewCompat

import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.exoplayer2.util.Util
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.common.base.Optional
import com.google.common.base.Predicate
import com.google.common.collect.FluentIterable

import fi.melrivia.areena.BaseApplication
import fi.melrivia.areena.ObjectGraphProvider
import fi.melrivia.areena.appui.model.Labels
import fi.melrivia.areena.model.AppConfig
import fi.melrivia.areena.model.CastMediaTrack
import fi.melrivia.areena.model.Cuepoint
import fi.melrivia.areena.model.ICommonMediaInfo
import fi.melrivia.areena.model.ILiveProgramInfo
import fi.melrivia.areena.model.Image
import fi.melrivia.areena.model.ImpressionAnalytics
import fi.melrivia.areena.model.Subtitle
import fi.melrivia.areena.player.exo.Track
import fi.melrivia.areena.sharedCommon.R

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.joda.time.DateTime
import org.joda.time.Seconds
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

import timber.log.Timber

object Utils : UtilsInfoHolder() {

    /**
     * Runs once, when the object is first accessed, so every getter below can rely on injected
     * dependencies being present.
     */
    init {
        reInject()
    }

    /**
     * Finds the raw resource pointed by resID and returns the corresponding Uri
     * @param res The resources class of the activity who creates the uri
     * @param resId the resId of the raw resource
     * @return Uri to the raw resource
     */
    @Throws(Resources.NotFoundException::class)
    fun getUriToResource(res: Resources, resId: Int): Uri {
        val uri = Uri.parse(
            ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                res.getResourcePackageName(resId) + '/' +
                res.getResourceTypeName(resId) + '/' +
                res.getResourceEntryName(resId)
        )
        return uri
    }

    /**
     * Each call injects this object again from the current object graph, replacing the inherited
     * dependencies.
     */
    fun reInject() {
        ObjectGraphProvider.getObjectGraph().inject(this)
    }

    val appUiVersion: String
        get() = appInfo.appUiVersion

    val yleClientString: String
        get() = appInfo.yleClientString + version?.replace(".", "")

    val overrideUiApi: Boolean
        get() = FeatureFlags.DEVELOPMENT_FEATURES_ENABLED &&
            sharedPreferences.get().getBoolean("pref_override_api_host_enabled", false)

    val overrideUiApiVersionEnabled: Boolean
        get() = FeatureFlags.DEVELOPMENT_FEATURES_ENABLED &&
            sharedPreferences.get().getBoolean("pref_override_api_version_enabled", false)

    val showGridView: Boolean
        get() = false

    val currentLanguage: String
        get() {
            // The default follows the device locale: Swedish when the device language is "sv",
            // Finnish for every other language.
            var defaultLanguage = "fi"
            if (LANGUAGE_CODE_SWEDEN == Locale.getDefault().language) {
                defaultLanguage = LANGUAGE_CODE_SWEDEN
            }
            // A stored language choice wins over the locale default; a null result from getString
            // also falls back to that default.
            return sharedPreferences.get()
                .getString("pref_key_language", defaultLanguage) ?: defaultLanguage
        }

    val currentLanguageIsSwedish: Boolean
        get() = currentLanguage.equals(LANGUAGE_CODE_SWEDEN, ignoreCase = true)

    val preferredVideoBitrateFromConfig: Int
        get() = configurationManager.get()
            .appConfig.apiUrlConfig?.preferredVideoBitrate ?: 0

    val isVttPreferred: Boolean
        get() = configurationManager.get()
            .appConfig.apiUrlConfig?.isVttPreferred ?: false

    val forcedAbTestsForDevelopment: String?
        get() {
            // The configured value is read but not returned; always null
            configurationManager.get()
                .appConfig.apiUrlConfig?.forcedAbTests
            return null
        }

    val useTestApis: Boolean
        get() = false

    val isTTSEnabled: Boolean
        get() = sharedPreferences.get()
            .getBoolean("tts_enabled_preference", false)

    private val isTTSDialogShown: Boolean
        get() = sharedPreferences.get()
            .getBoolean(PREF_KEY_TTS_DIALOG_SHOWN, false)

    val shouldStopChromecastOnDisconnect: Boolean
        get() = sharedPreferences.get()
            .getBoolean("pref_chromecast_stop_on_disconnect", true)

    val preferredSubSize: Int
        get() = sharedPreferences.get().getInt(
            PREF_SUB_SIZE,
            100
        )

    fun setPreferredSubSize(size: Int): Boolean {
        // commit writes synchronously and returns whether the value was persisted, unlike the
        // apply calls elsewhere.
        return sharedPreferences.get().edit().putInt(PREF_SUB_SIZE, size).commit()
    }

    val autoPlay: Boolean
        get() = sharedPreferences.get()
            .getBoolean("pref_key_autoplay", true)

    fun checkGooglePlayServices(activity: Activity): Boolean {
        // Only SUCCESS counts as available; every other result code leads to false.
        val resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity)
        if (resultCode == ConnectionResult.SUCCESS) {
            return true
        }
        // The resolution dialog is skipped for the Huawei store flavor, compared
        // case-insensitively, but false is still returned.
        if (!appInfo.flavorStore.equals(STORE_HUAWEI, ignoreCase = true)) {
            GoogleApiAvailability.getInstance().getErrorDialog(activity, resultCode, 0)?.show()
        }
        return false
    }

    val isInFinland: Boolean
        get() = configurationManager.get()
            .appConfig.isUserInFinland()

    val isInPortabilityRegion: Boolean
        get() = configurationManager.get()
            .appConfig.isInPortabilityRegion()

    val isInPortabilityRegionAndNotInFinland: Boolean
        get() = isInPortabilityRegion && !isInFinland

    val isResidenceInFinland: Boolean
        get() = currentUser.isResidenceInFinland()

    fun setWidgetConfiguration(widgetId: String?, serviceId: String?) {
        // The widget id is used directly as the preference key, so each widget keeps its own
        // service id.
        sharedPreferences.get().edit().putString(widgetId, serviceId).apply()
    }

    fun getWidgetConfiguration(widgetId: String?): String? {
        return sharedPreferences.get().getString(widgetId, null)
    }

    val deviceId: String
        get() = idProvider.deviceId

    val deviceFriendlyName: String
        get() = Build.MANUFACTURER + " "+ Build.BRAND + " " + Build.MODEL + " (" + Build.PRODUCT + ")"

    fun getActionbarHeightAttr(context: Context): Int {
        val tv = TypedValue()
        // Resolves the theme's actionBarSize attribute and converts its complex dimension into
        // pixels with the display metrics.
        context.theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)
        return TypedValue.complexToDimensionPixelSize(tv.data, context.resources.displayMetrics)
    }

    fun getRecyclerBottomPaddingWithMiniPlayer(context: Context): Int {
        // The action bar height is used as the mini player height, and the item padding is added
        // on top.
        val playerHeight = getActionbarHeightAttr(context)

        val bottomPadding = context.resources.getDimensionPixelSize(R.dimen.app_ui_recycler_item_padding)
        return playerHeight + bottomPadding
    }

    fun resolveImageAttrsFromMediaAndLiveInfo(mediaInfo: ICommonMediaInfo?, liveProgramInfo: ILiveProgramInfo?): Image? {
        var image: Image? = null
        // The live program image takes precedence; the media image is used only when the live info
        // or its image is null, and it may itself be null.
        if (liveProgramInfo?.image != null) {
            image = liveProgramInfo.image
        } else if (mediaInfo != null) {
            image = mediaInfo.image
        }
        return image
    }

    val isAutomotiveVariant: Boolean get() {
        return appInfo.isAutomotiveVariant
    }

    val isLastenAreena: Boolean get() {
        return appInfo.isLastenVariant
    }

    fun convertDpToPixel(dp: Float): Int {
        // Uses the application context, so it needs no caller context.
        val context = appContext
        return convertDpToPixel(context, dp)
    }

    fun convertDpToPixel(context: Context, dp: Float): Int {
        return context.dpToPixel(dp)
    }

    fun convertSpToPx(context: Context, sp: Float): Int {
        return context.spToPixel(sp)
    }

    fun isGooglePlayServicesInstalledAndUpToDate(context: Context): Boolean {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
    }

    val appContext: Context
        get() {
            val appContext = appContextProvider.get()
            // Falls back to the BaseApplication context when the provider yields null.
            return appContext ?: BaseApplication.instance.applicationContext
        }

    val appConfig: AppConfig
        get() = configurationManager.get().appConfig

    val latestTosUrl: String?
        get() {
            val apiUrlConfig = appConfig.apiUrlConfig
            return if (apiUrlConfig != null) {
                appendClientParametersToTunnusUrl(apiUrlConfig.tunnusTosUrl)
            } else null
        }

    val tunnusLoginUrl: String?
        get() {
            val apiUrlConfig = appConfig.apiUrlConfig
            // A built-in login URL is used when no configuration exists, so the result is null
            // only when a configured login URL is empty.
            val tunnusLoginUrl = apiUrlConfig?.tunnusLoginUrl ?: "https://accounts.example/login?tracking_app_name=areena&application=areena&theme=dark"
            return appendClientParametersToTunnusUrl(tunnusLoginUrl)
        }

    val tunnusRegisterUrl: String?
        get() {
            val apiUrlConfig = appConfig.apiUrlConfig
            return if (apiUrlConfig != null) {
                appendClientParametersToTunnusUrl(apiUrlConfig.tunnusRegisterUrl)
            } else null
        }

    val tunnusIdentificationUrl: String?
        get() {
            val apiUrlConfig = appConfig.apiUrlConfig
            return if (apiUrlConfig != null) {
                appendClientParametersToTunnusUrl(apiUrlConfig.tunnusIdentificationUrl)
            } else null
        }

    fun getTunnusIdentificationCompleteUrl(extraParams: Map<String, String>): String? {
        val apiUrlConfig = appConfig.apiUrlConfig
        return if (apiUrlConfig != null) {
            // The extra parameters are appended after initiating_app and language, in map
            // iteration order.
            appendClientParametersToTunnusUrl(apiUrlConfig.tunnusIdentificationCompleteUrl, extraParams)
        } else null
    }

    fun tunnusOmatTiedotUrl(): String? {
        val apiUrlConfig = appConfig.apiUrlConfig
        return if (apiUrlConfig != null) {
            appendClientParametersToTunnusUrl(apiUrlConfig.tunnusOmatTiedotUrl)
        } else null
    }

    fun eqIC(str1: String?, str2: String?): Boolean {
        // A null first string matches only a null second string; otherwise the comparison ignores
        // case, so ("FI", "fi") is true and (null, "fi") is false.
        return str1?.equals(str2, ignoreCase = true) ?: (str2 == null)
    }

    private fun appendClientParametersToTunnusUrl(initialUrl: String?, extraParams: Map<String, String>): String? {

        // Null or empty URLs give null rather than a URL made only of the client parameters.
        if (TextUtils.isEmpty(initialUrl)) {
            return null
        }

        val urlBuilder = Uri.parse(initialUrl).buildUpon()

        // Parameters are appended, not replaced, so a URL that already has query x=1 ends with
        // x=1&initiating_app=<id>&language=fi.
        urlBuilder.appendQueryParameter("initiating_app", areenaApiAppId.get())
        urlBuilder.appendQueryParameter("language", currentLanguage)

        for (entry in extraParams.entries) {
            urlBuilder.appendQueryParameter(entry.key, entry.value)
        }

        return urlBuilder.build().toString()
    }

    private fun appendClientParametersToTunnusUrl(initialUrl: String?): String? {
        return appendClientParametersToTunnusUrl(initialUrl, emptyMap())
    }

    fun isLowPerformanceSettingEnabled(context: Context): Boolean {
        // The stored user choice wins; the device heuristics only supply the default, though they
        // are evaluated on every call.
        return sharedPreferences.get().getBoolean("key_low_performance_setting_enabled", isLowPerformanceDevice(context))
    }

    private val isLowMemory: Boolean
        get() {
            // Free memory as a percentage of the heap currently allocated to the runtime,
            // truncated to a whole number: 10 MB free of 256 MB is 3.9, which becomes 3 and counts
            // as low.
            val freeMemPercentage = Runtime.getRuntime().freeMemory().toDouble() / Runtime.getRuntime().totalMemory() * 100

            return freeMemPercentage.toLong() <= 5
        }

    private val isLowOnProcessors: Boolean
        get() = Runtime.getRuntime().availableProcessors() <= 4

    private fun isLowRamDevice(context: Context): Boolean {
        // When the service is not an ActivityManager, the as? cast gives null and the result is
        // false.
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        return activityManager != null && activityManager.isLowRamDevice
    }

    private fun isLowMemoryClass(context: Context): Boolean {
        // memoryClass is the per-app heap limit in megabytes; under 128 counts as low.
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return activityManager.memoryClass < 128
    }

    fun isLowPerformanceDevice(context: Context): Boolean {
        // Any single heuristic is enough to treat the device as low performance.
        return isLowMemory || isLowOnProcessors || isLowRamDevice(context) || isLowMemoryClass(context)
    }

    fun getNullOrEmptyPredicate(trim: Boolean): Predicate<String> {
        // The predicate is true for null or empty input and, with trim on, also for input made
        // only of characters up to ' '.
        return Predicate { input ->
            @Suppress("NAME_SHADOWING") var input: String? = input
            // Trace for " ab ": st moves from 0 to 1, 'a' ends the leading scan, end moves from 3
            // to 2, 'b' stops the loop, and "ab" is kept, so the predicate is false.
            if (input != null && trim) {
                // Strips leading and trailing characters <= ' ', like String.trim()
                var st = 0
                var end = input.length - 1
                var leadingWhite = true
                while (st <= end) {
                    val index = if (leadingWhite) st else end
                    val whiteSpace = input[index] <= ' '

                    if (leadingWhite) {
                        if (whiteSpace) {
                            st++
                        } else {
                            leadingWhite = false
                        }
                    } else {
                        if (whiteSpace) {
                            end--
                        } else {
                            break
                        }
                    }
                }
                // For all-whitespace input st passes end, e.g. "  " gives st=2 and end=1, so the
                // slice is empty.
                input = input.subSequence(st, end + 1).toString()
            }
            TextUtils.isEmpty(input)
        }
    }

    val autoplayPreference: Boolean
        get() = sharedPreferences.get().getBoolean("pref_key_autoplay", true)

    fun setAutoplayPreference(shouldUseAutoplay: Boolean): Boolean {
        // Synchronous write; the result tells whether it was persisted.
        return sharedPreferences.get().edit().putBoolean("pref_key_autoplay", shouldUseAutoplay).commit()
    }

    val showRecommendationsPreference: Boolean
        get() = sharedPreferences.get().getBoolean(PREF_SHOW_RECOMMENDATIONS, true)

    fun setShowRecommendations(shouldShowRecommendations: Boolean) {
        sharedPreferences.get().edit().putBoolean(PREF_SHOW_RECOMMENDATIONS, shouldShowRecommendations).apply()
    }

    fun saveUserPreferredVideoQuality(height: Int?, bitrate: Int?) {
        // A null value removes the key, so the matching getter reports null again.
        if (height != null) {
            sharedPreferences.get().edit().putInt(PREF_VID_HEIGHT, height).apply()
        } else {
            sharedPreferences.get().edit().remove(PREF_VID_HEIGHT).apply()
        }
        if (bitrate != null) {
            sharedPreferences.get().edit().putInt(PREF_VID_BITRATE, bitrate).apply()
        } else {
            sharedPreferences.get().edit().remove(PREF_VID_BITRATE).apply()
        }
    }

    fun getUserPreferredVideoHeight(): Int? {
        // -1 marks a missing value; a height of -1 saved explicitly also reads back as null.
        val pref = sharedPreferences.get().getInt(PREF_VID_HEIGHT, -1)
        return if (pref == -1) null else pref
    }

    fun getUserPreferredVideoBitrate(): Int? {
        val pref = sharedPreferences.get().getInt(PREF_VID_BITRATE, -1)
        return if (pref == -1) null else pref
    }

    fun canAllBeFoundInAnotherMap(entriesToBeSearched: Map<*, *>, fromMap: Map<*, *>): Boolean {
        // Every entry must exist in fromMap with an equal value; containsKey separates a missing
        // key from one mapped to null, and an empty first map gives true.
        for ((key, value) in entriesToBeSearched) {
            if (!fromMap.containsKey(key) || fromMap[key] != value) {
                return false
            }
        }
        return true
    }

    fun isToday(day: DateTime): Boolean {
        // Compares year and day of year of the drift-corrected current time with the given
        // DateTime, each in its own time zone.
        return day.year == currentTime.year && day.dayOfYear == currentTime.dayOfYear
    }

    fun saveUserPreferredAudioTrack(track: Track?) {
        // A null track stores null language and type, removes the channel count and still marks
        // audio as chosen.
        val channels = track?.format?.channelCount
        val language = track?.format?.language
        val trackType = track?.trackType

        saveUserPreferredAudioTrack(language, trackType, channels)
    }

    fun saveUserPreferredAudioTrack(track: CastMediaTrack) {
        // Cast tracks keep the previously stored channel count and clear the track type.
        val channels = userPreferredAudioChannelCount
        val language = track.language
        saveUserPreferredAudioTrack(language, null, channels)
    }

    private fun saveUserPreferredAudioTrack(language: String?, trackType: String?, channels: Int?) {
        val editor = sharedPreferences.get().edit()
        editor.putString(PREF_AUDIO_LANG, language)
        editor.putString(PREF_AUDIO_TYPE, trackType)
        if (channels != null) {
            editor.putInt(PREF_AUDIO_CH, channels)
        } else {
            editor.remove(PREF_AUDIO_CH)
        }
        // This flag switches userPreferredAudioLanguage from the UI language to the stored choice.
        editor.putBoolean(PREF_AUDIO_CHOSEN, true)
        editor.apply()
    }

    val userPreferredAudioLanguage: String?
        get() = if (sharedPreferences.get().getBoolean(PREF_AUDIO_CHOSEN, false)) {
            sharedPreferences.get().getString(PREF_AUDIO_LANG, null)
        } else {
            currentLanguage
        }

    val userPreferredAudioType: String?
        get() = sharedPreferences.get().getString(PREF_AUDIO_TYPE, "AudioTrack")

    val userPreferredAudioChannelCount: Int?
        get() {
            val pref = sharedPreferences.get().getInt(PREF_AUDIO_CH, -1)
            return if (pref == -1) null else pref
        }

    @Volatile
    private var clockDrift: Int = 0
    val currentTime: DateTime
        get() {
            // Device time shifted by the last measured drift, so a server 30 s ahead moves every
            // reading 30 s forward.
            return DateTime.now().plusSeconds(clockDrift)
        }

    /**
     * The drift is the whole seconds from device time to the parsed server time, positive when the
     * server is ahead. A string that does not parse throws IllegalArgumentException, which is
     * swallowed, so the previous drift stays in effect.
     */
    fun setClockDrift(serverDateString: String?) {
        try {

            val serverDateTime = DateTime.parse(serverDateString, HTTP_HEADER_DATE_FORMAT)
            // secondsBetween truncates to whole seconds: a server 90.7 s ahead gives 90.
            clockDrift = Seconds.secondsBetween(
                DateTime.now(),
                serverDateTime
            ).seconds
        } catch (e: IllegalArgumentException) {
            // Ignore illegal serverDateString
        }
    }

    fun toast(message: String) {
        // Text messages stay on screen long; resource messages use the short duration.
        Toast.makeText(appContext, message, Toast.LENGTH_LONG)
            .show()
    }

    fun toast(resId: Int) {
        Toast.makeText(appContext, resId, Toast.LENGTH_SHORT)
            .show()
    }

    fun toastSomethingWentWrong() {
        toast(R.string.something_went_wrong)
    }

    fun toastError(exception: Throwable?) {
        // Shows the same generic message whatever the exception is.
        toastSomethingWentWrong()
    }

    fun toastError(error: String?) {
        toastSomethingWentWrong()
    }

    fun getStringFromResources(resID: Int): String {
        return appContext.getString(resID)
    }

    fun findActivity(startContext: Context?): Activity? {
        var context = startContext ?: return null
        // Unwraps nested ContextWrappers until an Activity is found; a context that is not a
        // wrapper ends the search with null.
        while (context is ContextWrapper) {
            if (context is Activity) {
                return context
            }
            context = context.baseContext
        }

        return null
    }

    val defaultImageAssetVersion: String
        get() = appConfig.apiGlobalConfig?.images?.get("defaultAssetVersion") ?: "1"

    /**
     * Clamps value into min..max, e.g. limit(15, 0, 10) is 10 and limit(-3, 0, 10) is 0; when min
     * exceeds max, min is returned.
     */
    fun limit(value: Int, min: Int, max: Int) = Math.max(min, Math.min(max, value))

    fun getHoursMinutesFromDate(outdatedDate: Date?): String? {
        if (outdatedDate == null) {
            return null
        }

        // 24-hour hours and minutes in the device locale and default time zone, e.g. 14:05.
        val formatter = SimpleDateFormat("HH:mm", Locale.getDefault())
        return formatter.format(outdatedDate)
    }

    fun showErrorDialog(
        context: Context?,
        message: String?,
        cancancelable: Boolean,
        clickListener: DialogInterface.OnClickListener? = null,
        canceledListener: DialogInterface.OnCancelListener? = null,
    ): AlertDialog {
        val builder = AlertDialog
            .Builder(context, R.style.CustomSplashDialog)
            .setTitle(R.string.error)
            .setMessage(message)
            .setPositiveButton(R.string.ok, clickListener)
            .setCancelable(cancancelable)
        // The cancel listener is attached only to cancelable dialogs, since others cannot be
        // cancelled.
        if (cancancelable) {
            if (canceledListener != null) {
                builder.setOnCancelListener(canceledListener)
            }
        }
        val alertDialog = builder.create()
        // The dialog is already shown when returned, so callers only keep it to dismiss it.
        alertDialog.show()
        return alertDialog
    }

    fun getVersionCode(context: Context): Int {
        var versionCode = 0
        try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            versionCode = packageInfo.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            Timber.e(e, "getVersionCode onError")
        }

        return versionCode
    }

    val version: String?
        get() {
            var info: PackageInfo? = null
            var versionString: String?
            try {
                val context = appContextProvider.get()
                info = context.packageManager.getPackageInfo(context.packageName, 0)
                versionString = info.versionName
            } catch (ex: Exception) {
                Timber.e(ex, "getVersion onError")
                versionString = ""
            }

            return versionString
        }

    fun findPreferredSubtitleFromSubtitleList(subtitleList: List<Subtitle>?): Subtitle? {
        // Null or empty lists give null without reading preferences.
        if (subtitleList == null || subtitleList.isEmpty()) {
            return null
        }

        // Candidates in order: the user's saved subtitle language and type, then a translation in
        // the UI language, then the entry matched by predicateWithNoSubtitles.
        val preferedAccessibilityPredicate = Subtitle.predicateWithLangAndType(userPreferredSubtitleLang, userPreferredSubtitleType)
        val preferedFinSwePredicate = Subtitle.predicateWithLangAndType(currentLanguage, "translation")
        val noSubtitlePredicate = Subtitle.predicateWithNoSubtitles()
        val subs = FluentIterable.from(subtitleList)
        // firstMatch gives an Optional; wrapping a hit in Optional.of lets or() pass that hit
        // through unchanged or, on a miss, fall to the next firstMatch, so the chain ends as one
        // Optional with the first hit.
        val preferredSubtitle =
            subs.firstMatch(preferedAccessibilityPredicate)
                .transform { Optional.of(it) }
                .or { subs.firstMatch(preferedFinSwePredicate) }
                .transform { Optional.of(it) }
                .or { subs.firstMatch(noSubtitlePredicate) }

        return preferredSubtitle.orNull()
    }

    fun findPreferredSubtitleFromSubtitleListMatchingLangAndType(subtitleList: List<Subtitle>?, lang: String?, type: String?): Subtitle? {
        if (subtitleList == null || subtitleList.isEmpty()) {
            return null
        }

        // Unlike the method above, there is no fallback: a list without a match gives null.
        val preferedSubtitlePredicate = Subtitle.predicateWithLangAndType(lang, type)
        val subs = FluentIterable.from(subtitleList)
        val preferredSubtitle = subs.firstMatch(preferedSubtitlePredicate)
        return preferredSubtitle.orNull()
    }

    /**
     * Index of the local radio station chosen in the guide tab with the given title, or -1.
     */
    fun getSelectedLocalRadioEpg(key: String): Int =
        sharedPreferences.get().getInt("selected_local_radio_epg_$key", -1)

    fun saveSelectedLocalRadioEpg(key: String, position: Int) {
        // The key suffix must match the one used by getSelectedLocalRadioEpg for the saved index
        // to be found.
        sharedPreferences.get().edit().putInt("selected_local_radio_epg_$key", position).apply()
    }

    fun saveUserPreferredSubtitle(type: String?, lang: String?) {
        Timber.d("%s, %s", type, lang)
        sharedPreferences.get().edit()
            .putString(PREF_SUB_TYPE, type)
            .putString(PREF_SUB_LANG, lang)
            .apply()
    }

    val userPreferredSubtitleType: String?
        get() {
            // Until a type is saved, the default is the translation type string from resources
            // localized to the current UI language.
            val localizedResources = getLocalizedResources(Locale(currentLanguage))
            return sharedPreferences.get().getString(
                PREF_SUB_TYPE,
                localizedResources?.getString(R.string.subtitle_api_type_translation)
            )
        }

    val userPreferredSubtitleLang: String?
        get() = sharedPreferences.get().getString(
            PREF_SUB_LANG,
            currentLanguage
        )

    fun isApplicationInstalled(appID: String?): Boolean {
        if (appID == null) {
            return false
        }
        var found = false
        // Installed means getPackageInfo returned without throwing; any exception gives false.
        try {
            appContextProvider.get().packageManager
                .getPackageInfo(appID, 1)
            found = true
        } catch (e: Exception) {

        }

        return found
    }

    private fun isRunningOnTv(context: Context?): Boolean {
        // A null context falls back to the application context.
        val _context = context ?: appContext
        val uiModeManager = _context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        return uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
    }

    fun getMarketUrlIntentForPackageName(packageName: String): Intent {
        return Intent(
            Intent.ACTION_VIEW,
            Uri.parse("market://details?id=$packageName")
        )
    }

    fun getWebUrlForPackageName(packageName: String): String {
        return "http://play.google.com/store/apps/details?id=$packageName"
    }

    private fun isLeanbackSupported(context: Context): Boolean {
        return context.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)
    }

    fun isRunningOnLeanbackSupportedTv(context: Context): Boolean {
        // Requires both the television UI mode and the leanback feature.
        return isRunningOnTv(context) && isLeanbackSupported(context)
    }

    fun uriAddTrailingSlashIfMissing(baseUrl: String): String {
        return if (!baseUrl.endsWith("/")) "$baseUrl/" else baseUrl
    }

    val overrideUiApiVersion: String?
        get() = if (overrideUiApiVersionEnabled) {
            sharedPreferences.get()
                .getString("pref_override_api_version", "")
        } else ""

    val overrideUiApiUrl: String
        get() {
            // An empty string means no override, both when the feature is off and when no host is
            // stored.
            if (overrideUiApi) {
                var overrideUrl = sharedPreferences.get()
                    .getString("pref_override_api_host", "")
                if (overrideUrl != null) {
                    if (!(overrideUrl.startsWith("http://") || overrideUrl.startsWith("https://"))) {
                        overrideUrl = "http://$overrideUrl"
                    }
                    return overrideUrl
                }
            }
            return ""
        }

    fun isNullOrEmpty(s: String?): Boolean {
        return s == null || s.isEmpty()
    }

    val analyticsHelper: AnalyticsHelper
        get() = analyticsHelperProvider.get()

    val defaultLabels: Map<String, String>
        get() = analyticsHelper.defaultLabels

    fun isPipEnabledForCurrentVersion(): Boolean {
        val maxVersionForPip = appConfig.apiUrlConfig?.maxVersionForPip
        val versionCode = appInfo.appVersionCode

        // Without a configured maximum PiP is allowed; with a maximum of 500, version code 500
        // passes and 501 does not.
        return maxVersionForPip == null || versionCode <= maxVersionForPip
    }

    val videoThumbnailUrl: String?
        get() = appConfig.apiUrlConfig?.videoThumbnailUrl

    fun calculatePositionOfDateTimeFromCurrentTime(dateTime: DateTime?): Long {
        // Milliseconds from dateTime to the drift-corrected now: an hour ago gives 3600000, a
        // future time gives a negative value, and null gives 0.
        return dateTime?.run {
            currentTime.minus(this.millis).millis
        } ?: 0
    }

    fun isAccessibilityFeaturesEnabled(context: Context): Boolean {
        val am = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        val isAccessibilityEnabled = am.isEnabled
        val isExploreByTouchEnabled = am.isTouchExplorationEnabled
        Timber.d("AccessibilityManager isAccessibilityEnabled: %s isExploreByTouchEnabled: %s", isAccessibilityEnabled, isExploreByTouchEnabled)
        // Both general accessibility and explore-by-touch must be on.
        return isAccessibilityEnabled && isExploreByTouchEnabled
    }

    private fun shouldShowTTSDialog(context: Context): Boolean {
        // The dialog is offered only once: after either button, isTTSDialogShown stays true.
        return isAccessibilityFeaturesEnabled(context) && !isTTSEnabled && !isTTSDialogShown
    }

    /** @return Dialog if TTS is not enabled and accessibilty features are enabled, otherwise null */
    fun showEnableTTSIfNeeded(context: Context, callback: () -> Unit): androidx.appcompat.app.AlertDialog? {
        // Returns the dialog already shown, or null when nothing was shown.
        if (shouldShowTTSDialog(context)) {
            Timber.d("enableTTS")
            return androidx.appcompat.app.AlertDialog.Builder(context, R.style.Theme_AppCompat_Dialog_Alert)
                .setTitle(context.getString(R.string.text_to_speech_dialog_title))
                .setMessage(context.getString(R.string.text_to_speech_dialog_message))
                .setPositiveButton(context.getString(R.string.activate)) { _, _ ->
                    sharedPreferences.get().edit().putBoolean("tts_enabled_preference", true).apply()
                    // Both the enable flag and the shown flag are written, so the next call
                    // returns null.
                    sharedPreferences.get().edit().putBoolean(PREF_KEY_TTS_DIALOG_SHOWN, true).apply()
                    callback()
                }
                .setNegativeButton(context.getString(R.string.close)) { dialogInterface, _ ->
                    sharedPreferences.get().edit().putBoolean(PREF_KEY_TTS_DIALOG_SHOWN, true).apply()
                    // Closing marks the dialog as shown without enabling TTS, and the callback is
                    // not run.
                    dialogInterface.dismiss()
                }
                .show()
        }

        return null
    }

    fun runAfterLayout(view: View, runnable: Runnable) {
        // A view already laid out with no pending layout runs the runnable synchronously;
        // otherwise it waits for the next layout change.
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
            runnable.run()
        } else {
            // Runs once on the next layout pass
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    changedView: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself before running, so later layouts do not run the
                    // runnable again.
                    changedView.removeOnLayoutChangeListener(this)
                    runnable.run()
                }
            })
        }
    }

    fun fitLineCount(textView: TextView, otherView: TextView, minLines: Int, maxLines: Int): Int {
        // Listener to ensure title and description (if long) fit inside the cell.
        // POSSIBLE OPTIMIZATION: Don't add listener if both are of short length

        OneShotPreDrawListener.add(textView) {
            // With 3 text lines, maxLines 5 and minLines 2, textView gets min(3, 3) = 3 lines and
            // otherView the remaining 2.
            val textLines = minOf(textView.lineCount, maxLines - minLines)
            textView.maxLines = textLines
            otherView.maxLines = maxLines - textLines
        }
        return 99 // Placeholder; the line counts are applied in the listener
    }

    fun fitTitleAndDescriptionLineCount(
            title: TextView,
            description: TextView,
            titleMax: Int,
            descriptionMin: Int,
            combinedMaxRows: Int
    ): Int {
        // Listener to ensure title and description (if long) fit inside the cell.
        // POSSIBLE OPTIMIZATION: Don't add listener if both are of short length

        OneShotPreDrawListener.add(title) {
            // With a 4-line title, titleMax 3, combinedMaxRows 5 and descriptionMin 2, title gets
            // min(4, 3, 3) = 3 lines and description 2.
            val titleLines = minOf(title.lineCount, titleMax, combinedMaxRows - descriptionMin)
            title.maxLines = titleLines
            description.maxLines = combinedMaxRows - titleLines
        }
        return 99 // Placeholder; the line counts are applied in the listener
    }

    fun getSubtitleList(trackList: List<Track>?): List<Subtitle> {
        // Null or empty input gives an empty list with no no-subtitle entry.
        if (trackList == null || trackList.isEmpty()) {
            return emptyList()
        }

        val subtitleList = ArrayList<Subtitle>()
        subtitleList.addAll(trackList.map { convertToSubtitle(it) })

        if (subtitleList.isNotEmpty()) {
            // Insert subtitle list with element of no subtitle
            val noSubtitle = Subtitle("", null, null)
            // The no-subtitle entry goes first, so index 0 always means subtitles off.
            subtitleList.add(0, noSubtitle)
        }
        return subtitleList
    }

    fun convertToSubtitle(track: Track?): Subtitle {
        return if (track == null) {
            Subtitle("", null, null)
        } else {
            // The id joins group and track index with ID_SEPARATOR, e.g. group 2, track 1 gives
            // "2%exo%1".
            Subtitle(track.groupIndex.toString() + ID_SEPARATOR + track.trackIndex,
                     track.format?.language, track.format?.type)
        }
    }

    val devicePixelRatio: Float
        get() = appContext.resources?.displayMetrics?.density ?: 1f

    fun <K, V> invertMapKeyAndValue(inputMap: Map<K, V>): Multimap<V, K> {
        val invertedIn = Multimap<V, K>()
        // Each original pair is put reversed, with the value as key and the key as value.
        for ((k, v) in inputMap) {
            invertedIn.put(v, k)
        }
        return invertedIn
    }

    fun getCuepointIds(cuepoints: List<Cuepoint>): List<String> {
        return cuepoints
            .mapNotNull { it.id }
    }

    fun showRequiresGoogleServicesDialog(context: Context) {
        AlertDialog.Builder(context)
            .setTitle(context.resources.getString(R.string.warning_gms_required_title))
            .setMessage(context.resources.getString(R.string.warning_gms_required_message))
            .setNegativeButton(android.R.string.ok, null)
            .show()
    }

    fun warningsExist(labels: Labels?): Boolean {
        // Elvis binds tighter than >, so this is (count ?: 0) > 0: a raw rating age or at least
        // one rating reason means warnings exist.
        return labels?.ratingAge?.raw != null || labels?.ratingReasons?.count() ?: 0 > 0
    }

    fun <T> getErrorIgnoringSimpleObserver(onNextHandler: (T) -> Unit, onErrorHandler: ((Throwable) -> Unit)? = null): ErrorIgnoringSimpleObserver<T> =
            object : ErrorIgnoringSimpleObserver<T>() {
                override fun onNext(t: T) {
                    onNextHandler(t)
                }

                override fun onError(e: Throwable) {
                    // Without an error handler, errors are swallowed.
                    onErrorHandler?.invoke(e)
                }
            }

    var playInBackground: Boolean
        get() = sharedPreferences.get().getBoolean(PREF_KEY_PLAY_IN_BACKGROUND, false)
        set(playInBackground) {
            sharedPreferences.get().edit()
                .putBoolean(PREF_KEY_PLAY_IN_BACKGROUND, playInBackground)
                .apply()
        }

    fun isImpressionAnalyticsAlreadyInList(
        newImpressionAnalytics: Map<String, Any?>,
        analyticsList: List<Map<String, Any?>>
    ): Boolean {
        // Two entries are duplicates when card position, list position, yle_id and impression type
        // all match; a key missing from both maps counts as equal.
        return analyticsList.any {
            it["card_position"] == newImpressionAnalytics["card_position"] &&
                it["list_position"] == newImpressionAnalytics["list_position"] &&
                it["yle_id"] == newImpressionAnalytics["yle_id"] &&
                it["impression_type"] == newImpressionAnalytics["impression_type"]
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun getImpressionAnalyticsJsonWithDefaultLabels(impressionAnalytics: ImpressionAnalytics): Map<String, Any> {
        val impressionAnalyticsJSON = HashMap<String, Any?>()
        impressionAnalyticsJSON.putAll(impressionAnalytics.getImpressionAnalyticsHashMap())
        // Default labels are added last, so they overwrite impression fields with the same key.
        impressionAnalyticsJSON.putAll(analyticsHelper.defaultLabels)
        return impressionAnalyticsJSON as Map<String, Any>
    }

    fun isImpressionAnalyticsEnabled(): Boolean {
        // A missing config or flag gives false; otherwise the flag must be on and the analytics
        // URL non-empty.
        val isImpressionEnabledInConfig = configurationManager.get().appConfig.apiUrlConfig?.enableCardAnalytics ?: return false
        val hasImpressionUrl = configurationManager.get().appConfig.apiUrlConfig?.cardAnalyticsUrl.isNullOrEmpty().not()

        return isImpressionEnabledInConfig && hasImpressionUrl
    }

    fun isProgressFetchingEnabled(): Boolean {
        return configurationManager.get().appConfig.apiUrlConfig?.enableProgressFetch ?: false
    }

    fun isFromHuaweiAppGallery(): Boolean {
        // Compares case-sensitively, unlike checkGooglePlayServices.
        return appInfo.flavorStore == STORE_HUAWEI
    }

    fun getCueTitle(context: Context?, cuepoint: Cuepoint): String? {
        var title: String? = null
        if (cuepoint.title != null) {
            // Only Finnish picks the fin title; every other UI language gets swe.
            title = if (currentLanguage == LANGUAGE_CODE_FINLAND) {
                cuepoint.title?.fin
            } else {
                cuepoint.title?.swe
            }
        } else {
            // Without a title, a generic intro, outro or cuepoint string is used, and a null
            // context gives null.
            title = if (cuepoint.isIntro) {
                context?.resources?.getString(R.string.cuepoint_intro)
            } else if (cuepoint.isOutro) {
                context?.resources?.getString(R.string.cuepoint_outro)
            } else {
                context?.resources?.getString(R.string.cuepoint_generic)
            }
        }

        return title
    }

    fun isUHDSupported(): Boolean =
        Build.VERSION.SDK_INT >= 25 && Util.getCurrentDisplayModeSize(appContext).y >= 2160

    fun isHEVCSupported(): Boolean =
        MediaCodecUtil.getDecoderInfo(MimeTypes.VIDEO_H265, false, false) != null

    fun getLocalizedResources(desiredLocale: Locale): Resources? {
        var conf = appContext.resources.configuration
        // The configuration is copied so that setting the locale leaves the application's own
        // configuration untouched.
        conf = Configuration(conf)
        conf.setLocale(desiredLocale)

        return appContext.createConfigurationContext(conf).resources
    }

    fun runOnPreDraw(view: View, runnable: Runnable) {
        OneShotPreDrawListener.add(view) { runnable.run() }
    }

    fun areNotificationsEnabled(context: Context): Boolean {
        // Reflects the system-level notification permission for the app.
        return NotificationManagerCompat.from(context.applicationContext).areNotificationsEnabled()
    }

    fun areAreenaNotificationsEnabled(context: Context): Boolean {
        // The in-app switch, on by default, and the system setting must both allow notifications.
        return sharedPreferences.get().getBoolean("key_notifications_enabled", true) && areNotificationsEnabled(context)
    }

    fun areMarketingNotificationsEnabled(context: Context): Boolean {
        // Marketing notifications additionally need their own switch, also on by default.
        return areAreenaNotificationsEnabled(context) && sharedPreferences.get().getBoolean("key_adobe_notifications_enabled", true)
    }

    fun setAdobeNotificationsEnabled() {
        // Both switches are turned on, so the in-app checks in areMarketingNotificationsEnabled
        // pass.
        sharedPreferences.get().edit().putBoolean("key_notifications_enabled", true).apply()
        sharedPreferences.get().edit().putBoolean("key_adobe_notifications_enabled", true).apply()
    }

    fun setOverrideUiApi(value: Boolean) {
    }

    fun setOverrideUiApiVersionEnabled(value: Boolean) {
    }

    /**
     * Parses dates like the HTTP Date header: weekday, day, month, year, time and zone name, with
     * English names, in UTC.
     */
    private val HTTP_HEADER_DATE_FORMAT: DateTimeFormatter =
        DateTimeFormat.forPattern("EEE',' dd MMM yyyy HH':'mm':'ss zzz").withZoneUTC().withLocale(Locale.US)

    const val LANGUAGE_CODE_FINLAND = "fi"
    const val LANGUAGE_CODE_SWEDEN = "sv"
    private const val PREF_KEY_TTS_DIALOG_SHOWN = "tts_dialog_shown"

    /**
     * Joins group and track indexes in the subtitle ids built by convertToSubtitle.
     */
    const val ID_SEPARATOR: String = "%exo%"

    const val STORE_HUAWEI = "huawei"
    private const val RELEASE = "release"

    const val PREF_SUB_TYPE = "pref_sub_type"
    const val PREF_SUB_LANG = "pref_sub_lang"
    const val PREF_SUB_SIZE = "pref_soft_subs_size"
    private const val PREF_SHOW_RECOMMENDATIONS = "pref_show_recommendations"
    const val PREF_VID_HEIGHT = "pref_vid_height"
    const val PREF_VID_BITRATE = "pref_vid_bitrate"

    const val PREF_AUDIO_LANG = "pref_audio_lang"
    const val PREF_AUDIO_TYPE = "pref_audio_type"
    const val PREF_AUDIO_CH = "pref_audio_ch"
    /**
     * Set once any audio track is saved; read by userPreferredAudioLanguage.
     */
    private const val PREF_AUDIO_CHOSEN = "pref_audio_chosen"

    const val PREF_KEY_PLAY_IN_BACKGROUND = "pref_key_play_in_background"
}
