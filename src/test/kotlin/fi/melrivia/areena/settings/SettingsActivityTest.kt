/*
 * UI tests of the settings screen, opened through the app's settings deep link after the
 * configuration is loaded. They check the device info rows and that the notifications row starts
 * the system's per-app notification settings. They check that clearing search history removes the
 * stored key, and that the bitrate list offers the configured rates and stores the pick. They also
 * check that picking another language unloads the configuration.
 */
package fi.melrivia.areena.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.preference.PreferenceManager
import android.provider.Settings
import android.widget.ListView
import fi.melrivia.areena.AppHost
import fi.melrivia.areena.AppTestRunner
import fi.melrivia.areena.PlaybackHost
import fi.melrivia.areena.util.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SettingsActivityTest {
    private val host = AppHost()

    private val pb = PlaybackHost(host)
    @Suppress("DEPRECATION")
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(pb.app)

    /** Taps the row showing [text] in the list of the dialog on screen. */
    private fun choose(text: String) {
        // Searches the window roots from the last one first, so the dialog's list is found before
        // any list beneath it.
        val list = host.roots().reversed().flatMap { host.views(it).toList() }.filterIsInstance<ListView>().first()
        // Matches rows by the adapter item's toString and throws NoSuchElementException if no row
        // shows the text.
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == text }
        // performItemClick runs the list's item click listener as a tap would.
        list.performItemClick(list.getChildAt(position), position, list.adapter.getItemId(position))
    }

    /** The settings screen, opened by the link the profile menu's settings item sends. */
    private fun openSettings() {
        pb.loadConfig()
        host.start(Intent(Intent.ACTION_VIEW, Uri.parse("yleareena://app/settings")))
        host.see { host.top is SettingsActivity && "Notifications" in host.texts() }
    }

    @Test
    fun showsAppInfoOpensNotificationSettingsAndClearsSearchHistory() {
        val searches = pb.app.getSharedPreferences("recent_findings", Context.MODE_PRIVATE)
        // Seeds one saved search so there is history to clear.
        searches.edit().putString("recent_searches", "[{\"id\":\"s-100\"}]").commit()
        openSettings()
        // App info: the device rows.
        assertTrue(host.texts().toString(), Build.MODEL in host.texts())

        host.click("Notifications")
        // The shadow records the started intent, so the system screen is checked without being
        // launched.
        val opened = shadowOf(host.top).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, opened.action)
        assertEquals(pb.app.packageName, opened.getStringExtra(Settings.EXTRA_APP_PACKAGE))

        host.click("Clear search history")
        host.see { "Clear search history" !in host.texts() }
        // Clearing removes the key itself rather than storing an empty list.
        assertFalse(searches.contains("recent_searches"))
    }

    @Test
    fun maximumBitrateOffersTheConfiguredRates() {
        openSettings()
        host.click("Maximum video bitrate")
        host.see { listOf("Bitrate automatic", "Bitrate unlimited", "400", "800").all { it in host.texts() } }
        choose("800")
        // Picking the row "800" stores "800000", the shown value times 1000.
        host.see { prefs.getString("pref_key_max_video_bitrate", null) == "800000" }
    }

    @Test
    fun changedLanguageReloadsTheConfiguration() {
        openSettings()
        host.click("Pref select language")
        host.see { "Svenska" in host.texts() }
        choose("Svenska")
        // The language becomes "sv" and isLoaded turns false, showing that the configuration was
        // dropped.
        host.see { Utils.currentLanguage == "sv" && !pb.graph.configurationManagerProvider.get().isLoaded() }
    }
}
