package fi.melrivia.areena.cookie_consent

import android.content.Intent
import android.preference.PreferenceManager
import fi.melrivia.areena.AppHost
import fi.melrivia.areena.AppTestRunner
import fi.melrivia.areena.appui.activity.AppUiActivity
import fi.melrivia.areena.util.CookieUtils
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class CookieConsentActivityTest {
    private val host = AppHost()

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun mainScreenAsksForConsentKeepsSelectedForThreeMonthsAndAcceptAllForAYear() {
        // The login tutorial (shown once consent is settled) was seen today.
        @Suppress("DEPRECATION")
        PreferenceManager.getDefaultSharedPreferences(app).edit().putLong("pref_login_tutorial_last_show_stamp", DateTime().millis).commit()
        host.start(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName))
        host.see { host.top is CookieConsentActivity }
        host.see { "Muokkaa" in host.texts() }
        host.click("Muokkaa")
        host.see { "[Kehitys]" in host.texts() }
        host.click("Kehitys")
        host.click("Hyväksy valitut")
        // The selected group is kept for 3 months, which the main screen finds near expiry: it asks again.
        host.see { CookieUtils.getYleConsentCookie()?.value == "v3|development" }
        val inThreeMonths = DateTime().plusMonths(3).millis
        assertTrue(CookieUtils.getYleConsentCookie()!!.expiresAt in inThreeMonths - 60_000..inThreeMonths)
        host.see { host.top is CookieConsentActivity && "Hyväksy kaikki" in host.texts() }
        host.click("Hyväksy kaikki")
        host.see { host.top is AppUiActivity }

        // The served consent is version 3 with three optional groups; all accepted are kept for 12 months.
        val consent = CookieUtils.getYleConsentCookie()!!
        assertEquals("v3|personalization|development|embedded_social_media", consent.value)
        val inAYear = DateTime().plusMonths(12).millis
        assertTrue(consent.expiresAt in inAYear - 60_000..inAYear)

        // Back on the main screen later: settled, so not asked again.
        host.stack.last().pause().stop()
        host.stack.last().restart().resume()
        host.settle(3000)
        assertTrue("${host.top}", host.top is AppUiActivity)
    }
}
