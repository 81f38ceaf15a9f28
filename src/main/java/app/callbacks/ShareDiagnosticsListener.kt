/*
 * Builds a diagnostics text from device, app and account values and offers it through the system
 * share sheet when the preference is clicked. As a listener event, invoke reuses the userId and
 * pushToken fields as a b_2.a_2 and an o2.v_2.
 */
package app.callbacks

import android.content.Intent
import android.os.Build

import androidx.preference.Preference

import fi.melrivia.areena.settings.SettingsFragment
import fi.melrivia.areena.util.AppUtils

import app.callbacks.b_2

class ShareDiagnosticsListener(
    @JvmField val userId: Any?,
    @JvmField val pushToken: Any?,
    @JvmField val settingsFragment: Any?,
) : r2.m_2.a_2<b_2>, Preference.OnPreferenceClickListener {

    override fun onPreferenceClick(preference: Preference): Boolean {
        val userId = this.userId as String?
        val pushToken = this.pushToken as String?
        val settingsFragment = this.settingsFragment as SettingsFragment
        val diagnosticInfo = ArrayList<String>()
        val appUtils = AppUtils
        val fullDeviceName = "${Build.MANUFACTURER} ${Build.BRAND} ${Build.MODEL} (${Build.PRODUCT})"
        diagnosticInfo.add("Full device name=$fullDeviceName")
        diagnosticInfo.add("Device ID=${appUtils.deviceId()}")
        // A null userId becomes an empty value, while a null pushToken below is printed as the
        // text null.
        diagnosticInfo.add("Login api userid (example_sk)=${userId ?: ""}")
        diagnosticInfo.add("GCM Push token=$pushToken")
        diagnosticInfo.add("Language=${appUtils.languageProvider.language()}")
        diagnosticInfo.add("App version=${settingsFragment.version}")
        diagnosticInfo.add("Android version=${settingsFragment.buildVersion}")
        diagnosticInfo.add("Login cookie=${settingsFragment.loginService.loginToken()}")
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            // joinToString with no arguments separates the lines with a comma and a space, so the
            // shared text is a single line.
            putExtra(Intent.EXTRA_TEXT, diagnosticInfo.joinToString())
            type = "text/plain"
        }
        settingsFragment.startActivity(sendIntent)
        return true
    }

    override fun invoke(listener: b_2) {
        val eventTime = userId as b_2.a_2
        val data = pushToken as o2.v_2
        // a is called before T for the same event.
        listener.a()
        listener.T(eventTime, data)
    }
}
