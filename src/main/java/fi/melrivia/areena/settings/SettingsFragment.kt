/*
 * Builds the settings screen from the preferences XML and attaches behaviour to its rows. Device
 * details become summaries, and one row clears recent searches. Another opens the system
 * notification settings, and a video bitrate picker is filled from the remote config. When
 * development features are enabled, diagnostic rows copy their value on click and API override
 * switches appear. Rows are wired once in onCreate, but the residence title and notification
 * summary are recomputed on every onResume. onResume also registers the PreferenceChangeListener
 * and onPause removes it, so preference writes invalidate configuration only while the screen is
 * resumed.
 */
package fi.melrivia.areena.settings

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.preference.CheckBoxPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import app.network.config.ApiUrlResolver
import com.squareup.picasso.Picasso
import com.yle.webtv.R
import fi.melrivia.areena.service.AbstractLoginService
import fi.melrivia.areena.util.CookieUtils
import fi.melrivia.areena.util.Utils
import fi.melrivia.areena.util.RecCookieManager
import fi.melrivia.areena.util.RecentSearchesStore
import fi.melrivia.areena.util.ConfigurationManager
import fi.melrivia.areena.feature.CookieConsentManager
import fi.melrivia.areena.config.LanguageManager
import fi.melrivia.areena.interfaces.IAppInfo
import fi.melrivia.areena.user.CurrentUser
import flags.FeatureFlags
import timber.log.Timber
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject

class SettingsFragment : SettingsFragmentBase() {
    /**
     * These five values become row summaries. They are read only in onCreate, so they must be
     * assigned before the fragment is created, and later changes are not shown.
     */
    var version: String? = null
    var buildVersion: String? = null
    var model: String? = null
    var manufacturer: String? = null
    var configName: String? = null

    private val settingsViewModel: SettingsViewModel by viewModels()
    @Inject lateinit var sharedPreferences: SharedPreferences
    @Inject lateinit var recentSearches: RecentSearchesStore
    @Inject lateinit var loginService: AbstractLoginService
    @Inject lateinit var currentUser: CurrentUser
    @Inject lateinit var appInfo: IAppInfo
    @Inject lateinit var configurationManager: ConfigurationManager
    @Inject lateinit var apiClientConfigProvider: ApiUrlResolver
    @Inject lateinit var languageProvider: LanguageManager
    @Inject lateinit var cookieConsentManager: CookieConsentManager
    @Inject lateinit var cookieUtils: RecCookieManager

    /**
     * One listener per fragment, given this fragment so it can reach the injected managers. It is
     * registered in onResume and removed in onPause.
     */
    private val preferenceChangeListener = PreferenceChangeListener(this)

    /**
     * Attaches click behaviour by key and ignores any other key. The residence row is configured
     * again on every onResume, and each call replaces its previous click listener.
     */
    private fun configurePreference(preference: Preference) {
        when (preference.key) {
            "pref_version" -> {
                val trackingId = appInfo.gcmToken
                if (trackingId != null) {
                    // The counter lives in this listener, so it starts from zero each time the row
                    // is configured. The toast fires on exactly the seventh click, and the eighth
                    // and later clicks show nothing. With no token, the row gets no click listener
                    // at all.
                    val clickCounter = AtomicInteger()
                    preference.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                        if (clickCounter.incrementAndGet() == 7) {
                            Toast.makeText(requireContext(), "Device RegistrationID: $trackingId", Toast.LENGTH_LONG).show()
                        }
                        true
                    }
                }
            }

            "pref_residence_confirmed" -> {
                // Prompt user for settings
                preference.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                    // Opens the system app-details page for this package; returning true marks the
                    // click as handled.
                    startActivity(
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.parse("package:${requireContext().packageName}")
                        )
                    )
                    true
                }
            }
        }
    }

    companion object {
        const val defaultIndex = 0
    }

    /**
     * The preference hierarchy is built in onCreate instead, after super.onCreate has created the
     * preference manager.
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) = Unit

    override fun onPause() {
        super.onPause()
        // Removes the listener added in onResume, so writes made while paused trigger no
        // configuration invalidation.
        preferenceScreen.preferenceManager?.sharedPreferences?.unregisterOnSharedPreferenceChangeListener(preferenceChangeListener)
    }

    override fun onResume() {
        super.onResume()
        val residencePreference: Preference? = findPreference("pref_residence_confirmed")
        if (residencePreference != null) {
            // The title is recomputed on every resume from the current user's residence state.
            val residencePreferenceText =
                if (currentUser.isResidenceInFinland()) getString(R.string.pref_residence_confirmed)
                else getString(R.string.pref_residence_not_confirmed)
            residencePreference.title = residencePreferenceText
            configurePreference(residencePreference)
        }

        preferenceScreen.preferenceManager?.sharedPreferences?.registerOnSharedPreferenceChangeListener(preferenceChangeListener)
        val notificationPreference: Preference? = findPreference("pref_notifications_enabled")
        // Because this runs on each resume, a change made in the notification settings opened from
        // this screen shows when the user comes back.
        if (Utils.areNotificationsEnabled(requireContext())) {
            notificationPreference?.summary = notificationPreference?.context?.getString(R.string.settings_notifications_on)
        } else {
            notificationPreference?.summary = notificationPreference?.context?.getString(R.string.settings_notifications_off)
        }
    }

    /**
     * Sets the summary, then calls configurePreference. Of the keys passed from onCreate, only
     * pref_version gets extra behaviour there.
     */
    private fun setPreferenceSummary(key: String, value: String?) {
        val preference = findPreference<Preference>(key)
        preference?.summary = value
        preference?.let { configurePreference(it) }
    }

    private fun setPreferenceVisible(key: String, visible: Boolean) {
        val preference = findPreference<Preference>(key)
        preference?.isVisible = visible
    }

    /**
     * Shows the value as summary and copies it to the clipboard as plain text on click. A null
     * value leaves no summary and copies nothing. A failure while copying is only logged.
     */
    private fun setPreferenceValueAndHandler(key: String, value: String?) {
        val preference = findPreference<Preference>(key)
        preference?.summary = value
        preference?.setOnPreferenceClickListener {
            try{
                if (value != null) {
                    val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
                    val clip = android.content.ClipData.newPlainText("Copied Text", value)
                    clipboard.setPrimaryClip(clip)
                }
            }catch (e: Exception){
                Timber.d(e, "Unable to copy value")
            }
            true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // inflateFromResource needs the preference manager that super.onCreate sets up, so a
        // missing one stops here.
        val preferenceManager =
            preferenceManager ?: throw RuntimeException("This should be called after super.onCreate.")

        // Passing the current preferenceScreen as root inflates the XML into it.
        preferenceScreen = preferenceManager.inflateFromResource(requireContext(), R.xml.preferences, preferenceScreen)

        setPreferenceSummary("pref_version", version)
        setPreferenceSummary("pref_build_version", buildVersion)
        setPreferenceSummary("pref_model", model)
        setPreferenceSummary("pref_manufacturer", manufacturer)
        setPreferenceSummary("pref_config_name", configName)

        // The clear searches button should only be visible when user has recent searches
        with(findPreference<Preference>("pref_search_clear")) {
            // The row is hidden when the stored string is missing or empty. Its click removes the
            // key and hides the row itself.
            this?.isVisible = (!recentSearches.preferences.getString("recent_searches", "").isNullOrEmpty())
            this?.setOnPreferenceClickListener{
                recentSearches.preferences.edit().remove("recent_searches").apply()
                it.isVisible = false
                true
            }
        }

        findPreference<Preference>("pref_notifications_enabled")?.setOnPreferenceClickListener {
            // The intent is picked by API level. Level 26 and up uses the notification-settings
            // action with EXTRA_APP_PACKAGE. Levels 21 to 25 use the same action as a raw string
            // with app_package and app_uid extras. Older levels open the app-details page for this
            // package.
            val notificationIntent = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                //Android 5.0 - 7.1
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                else -> Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            }

            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> notificationIntent.putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
                //Android 5.0 - 7.1
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> {
                    notificationIntent.putExtra("app_package", requireContext().packageName)
                    notificationIntent.putExtra("app_uid", requireContext().applicationInfo.uid)
                }
                else -> notificationIntent.addCategory(Intent.CATEGORY_DEFAULT)
                        .data = Uri.parse("package:${requireContext().applicationInfo.packageName}")
            }
            startActivity(notificationIntent)
            true
        }

        // This is null when the row is missing or is not a ListPreference; the arrays below are
        // then built but never applied.
        val maxBitratePref = findPreference<Preference>("pref_key_max_video_bitrate") as? ListPreference

        // Falls back to an empty list when there is no config or no bitrates, which leaves only
        // the two fixed choices.
        val maxBitrateArray =
            configurationManager.apiUrlConfig
                ?.getVideoBitrates()
                ?.toMutableList() ?: mutableListOf()

        // Sorted ascending, so after the fixed entries the list runs from the lowest to the
        // highest bitrate.
        maxBitrateArray.sort()

        // Each label is the bitrate divided by 1000. Inserting at index 0 twice puts the second
        // insert first, so the order is automatic, unlimited, then the sorted bitrates.
        val maxBitrateEntries = maxBitrateArray
            .map { (it / 1000).toString() }
            .toTypedArray()
            .let {
                mutableListOf(*it).also { list ->
                    list.add(0, getString(R.string.bitrate_unlimited))
                    list.add(0, getString(R.string.bitrate_automatic))
                }
            }
            .toTypedArray()

        // Values line up index for index with the labels: automatic maps to -1, unlimited to 0,
        // and each bitrate to its full number. For example, bitrates 3000000 and 800000 give the
        // values -1, 0, 800000, 3000000.
        val maxBitrateEntryValues = maxBitrateArray
            .map{ it.toString() }
            .toTypedArray()
            .let {
                mutableListOf(*it).also { list ->
                    list.add(0, "0")
                    list.add(0, "-1")
                }
            }
            .toTypedArray()

        maxBitratePref?.setEntries(maxBitrateEntries)
        maxBitratePref?.setEntryValues(maxBitrateEntryValues)

        if (FeatureFlags.DEVELOPMENT_FEATURES_ENABLED) {
            findPreference<Preference>("pref_picasso_stats")
                ?.setOnPreferenceClickListener {
                    // Dumps Picasso's cache statistics snapshot to the log.
                    Picasso.get().snapshot.dump()
                    true
                }
            findPreference<Preference>("pref_clear_user_tos")
                ?.setOnPreferenceClickListener {
                    // The context is taken before launching, so the coroutine never calls
                    // requireContext itself. lifecycleScope cancels the work if the fragment is
                    // destroyed.
                    val context = requireContext()
                    lifecycleScope.launch {
                        settingsViewModel.invalidateCurrentUserTermsOfServiceAcceptance(context)
                    }
                    true
                }
            // These are read once here, so the rows and the share text show the values as of
            // screen creation, with N/A in place of a missing token or user id.
            val pushtoken = appInfo.gcmToken
            val userId = currentUser.userId
            setPreferenceValueAndHandler("pref_gcm_pushtoken", pushtoken ?: "N/A")
            setPreferenceValueAndHandler("pref_device_id", Utils.deviceId)
            setPreferenceValueAndHandler("pref_yle_did", CookieUtils.getYleDId())
            setPreferenceValueAndHandler("pref_login_cookie", loginService.getYleLogin())
            setPreferenceValueAndHandler("pref_login_user_id", userId ?: "N/A")

            val rec = CookieUtils.getYleRecCookieValue()

            setPreferenceValueAndHandler("pref_yle_rec", rec ?: "N/A")

            val c = CookieUtils.getYleConsentCookie()
            // The expiry is formatted only when it is at least 1; zero, a negative value or a
            // missing cookie shows N/A.
            val expires = if (c != null && c.expiresAt >= 1) DateTime(c.expiresAt).toString() else "N/A"
            setPreferenceValueAndHandler("pref_consent_expires_time", expires)
            setPreferenceValueAndHandler("pref_consent_cookie", if (c != null) c.value ?: "N/A" else "N/A")

            findPreference<Preference>("pref_share_device_details")
                ?.setOnPreferenceClickListener {
                    // Shares only the token and user id captured above, through the system
                    // chooser.
                    run  {
                        // share the information
                        val shareIntent = Intent().apply {
                            action = Intent.ACTION_SEND
                            putExtra(Intent.EXTRA_TEXT, "Device information: \n\n" +
                                    "Device registration token: $pushtoken \n" +
                                    "userId: $userId")
                            type = "text/plain"
                        }
                        startActivity(Intent.createChooser(shareIntent, "Share device information via..."))
                    }
                    true
                }

            // Visibility is computed once, at creation. The host field shows only if the test API
            // and the host override are both on at that moment, and toggling them changes nothing
            // until the screen is created again.
            setPreferenceVisible(
                "pref_override_api_host_enabled",
                apiClientConfigProvider.testApiEnabled
            )

            setPreferenceVisible(
                "pref_override_api_host",
                apiClientConfigProvider.testApiEnabled && apiClientConfigProvider.isApiHostOverrideEnabled()
            )

            findPreference<Preference>("pref_key_test_api")
                ?.apply {
                    // This only shows a toast, and returning true lets the value be saved. The
                    // configuration reload for this key happens in PreferenceChangeListener, which
                    // forces an update.
                    setOnPreferenceChangeListener { _, newValue -> // Handle test api switch change
                        val newEnabled = newValue as Boolean
                        Toast.makeText(
                            context,
                            "Test API " + if (newEnabled) "enabled" else "disabled",
                            Toast.LENGTH_SHORT
                        ).show()
                        true
                    }
                }

            findPreference<Preference>("pref_override_api_host_enabled")
                ?.apply {
                    // The configuration is invalidated right away, and the user is still told to
                    // restart the app.
                    setOnPreferenceChangeListener { _, _ -> // Handle api host override preference change
                        configurationManager.invalidateConfig()
                        Toast.makeText(
                            context,
                            "Restart the app to apply the change",
                            Toast.LENGTH_SHORT
                        ).show()
                        true
                    }
                }

            // Unlike the host field, this row's visibility does not depend on the test API switch.
            setPreferenceVisible(
                "pref_override_api_version",
                apiClientConfigProvider.isApiVersionOverrideEnabled()
            )

            findPreference<Preference>("pref_override_api_version_enabled")
                ?.apply {
                    setOnPreferenceChangeListener { _, _ -> // Handle api version override preference change
                        configurationManager.invalidateConfig()
                        Toast.makeText(
                            context,
                            "Restart the app to apply the change",
                            Toast.LENGTH_SHORT
                        ).show()
                        true
                    }
                }
        }

        //Allow to change low performance enabled setting.
        context?.let{
            // The device-derived default is used only when the key is absent, and it is written
            // back so later reads return the same value.
            val defaultValue = Utils.isLowPerformanceDevice(it)
            //If preference doesn't exist - set defined by device as default and save it
            val valueToSet = if (!sharedPreferences.contains("key_low_performance_setting_enabled")) {
                defaultValue.also { enabled ->
                    sharedPreferences.edit().apply {
                        // This write happens before onResume registers the listener, so it
                        // triggers no configuration invalidation.
                        putBoolean("key_low_performance_setting_enabled", enabled)
                        apply()
                    }
                }
            }else{
                sharedPreferences.getBoolean("key_low_performance_setting_enabled", false)
            }

            findPreference<Preference>("key_low_performance_setting_enabled")
                ?.let { it as? CheckBoxPreference }
                ?.apply {
                    // Puts the checkbox in line with the stored or just-saved value.
                    isChecked = valueToSet
                }
        }
    }
}
