package fi.melrivia.areena.appui.fragment

import android.content.Intent
import android.preference.PreferenceManager
import fi.melrivia.areena.AppHost
import fi.melrivia.areena.AppTestRunner
import fi.melrivia.areena.ui.LaunchActivity
import fi.melrivia.areena.util.CookieUtils
import org.joda.time.DateTime
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AppUiListChildFragmentTest {
    @Test
    fun showsTheListsOfTheBottomTabs() {
        val host = AppHost()
        // A returning user: consent given, the login tutorial seen today.
        CookieUtils.saveYleConsent("v3|personalization|development|embedded_social_media", DateTime().plusMonths(12).millis, true)
        @Suppress("DEPRECATION")
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putLong("pref_login_tutorial_last_show_stamp", DateTime().millis).commit()
        host.start(Intent(RuntimeEnvironment.getApplication(), LaunchActivity::class.java))
        // The landing tab: the titled lists of the served front page with their first cards.
        assertTrue(host.until(60000) { host.texts().containsAll(listOf("Suorat lähetykset", "Kanava Yksi", "Uusimmat")) })
        // Another bottom tab loads its own view's lists.
        host.click("Selaa")
        assertTrue(host.until { host.texts().containsAll(listOf("Lapsille", "Pikku Kettu")) })
    }
}
