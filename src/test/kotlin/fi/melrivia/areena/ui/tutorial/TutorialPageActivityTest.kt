/*
 * Starts the app from its launcher in different stored states and checks which page
 * TutorialPageActivity shows and what it records. Each test saves a consent first, then sets
 * shared preferences to steer the choice. Left as they are, they give the login tutorial. With
 * five app opens and a login tutorial shown just now, they give the marketing promo, which asks
 * for the notification permission. The @Before clears the static AppSession.appStartTracked,
 * because it would otherwise stay set for later tests in the same process.
 */
package fi.melrivia.areena.ui.tutorial

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.preference.PreferenceManager
import android.view.WindowManager
import fi.melrivia.areena.AppHost
import fi.melrivia.areena.AppSession
import fi.melrivia.areena.AppTestRunner
import fi.melrivia.areena.appui.activity.AppUiActivity
import fi.melrivia.areena.ui.activity.AreenaWebViewActivity
import fi.melrivia.areena.util.CookieUtils
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class TutorialPageActivityTest {
    private val host = AppHost()

    /**
     * The getters read the application and its preferences anew on each use.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    @Suppress("DEPRECATION")
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(app)
    private val launcher get() = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)

    /** Each test is a new start of the app's process: the once-per-process start tracking is not done yet. */
    @Before
    fun newProcess() {
        AppSession.appStartTracked = false
    }

    private fun consentGiven() =
        CookieUtils.saveYleConsent("v3|personalization|development|embedded_social_media", DateTime().plusMonths(12).millis, true)

    @Test
    fun loggedOutUserGetsTheLoginTutorialThatOpensTheLoginPage() {
        consentGiven()
        host.start(launcher)
        host.see { host.top is TutorialPageActivity && "Tutorial login title" in host.texts() }
        host.click("Tutorial login button")
        host.see { host.top is AreenaWebViewActivity }
        // The tutorial must be finished and off the stack, not just hidden under the login page.
        assertTrue(host.stack.none { it.get() is TutorialPageActivity })
        // Shown today: not again within a day.
        assertTrue(DateTime().millis - prefs.getLong("pref_login_tutorial_last_show_stamp", 0L) < 60_000)
    }

    @Test
    fun frequentUserWithoutNotificationsGetsThePromoAndADenialIsCounted() {
        consentGiven()
        // commit() writes at once, so the app reads five opens and a login tutorial stamp of now
        // on this very start. With that login stamp, the login tutorial is not shown again, and
        // the promo comes instead.
        prefs.edit().putInt("current_app_opens", 5).putLong("pref_login_tutorial_last_show_stamp", DateTime().millis).commit()
        host.start(launcher)
        host.see { host.top is TutorialPageActivity && "Marketing promo title" in host.texts() }
        host.click("OK!")
        val page = host.top as TutorialPageActivity
        // The shadow keeps the last permission request, which is the one the OK! button made.
        val asked = shadowOf(page).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), asked.requestedPermissions.toList())
        // The user refuses in the system's permission dialog.
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        host.see { host.top is AppUiActivity }
        // The count of denials goes from 0 to 1.
        assertEquals(1, prefs.getInt("pref_user_denied_notifications", 0))
        assertTrue(prefs.getLong("pref_marketing_promo_tutorial_last_shown_stamp", 0L) > 0L)
    }

    @Test
    @Config(qualifiers = "+night")
    fun aPhoneInDarkThemeGetsThePhoneLayout() {
        consentGiven()
        host.start(launcher)
        // The dark theme still leads to the same login tutorial.
        host.see { host.top is TutorialPageActivity && "Tutorial login title" in host.texts() }
        // Only a tablet's window is blurred behind the centred card.
        assertEquals(0, host.top!!.window.attributes.flags and WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
    }
}
