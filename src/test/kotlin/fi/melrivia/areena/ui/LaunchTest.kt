/*
 * Drives the app through the launcher intent and deep links and inspects the activity stack the
 * host keeps. One test checks that the main screen is built from the served configuration, with
 * its bottom menu and the consent prompt. Another checks that a TV device is refused with an
 * exception before any activity starts. Others check that an identification link goes straight to
 * the web login page, and that item links open the item or the app's not-found error.
 */
package fi.melrivia.areena.ui

import android.app.UiModeManager
import android.content.Intent
import android.content.res.Configuration
import android.content.pm.FeatureInfo
import android.content.pm.PackageManager
import android.net.Uri
import com.yle.webtv.R
import fi.melrivia.areena.AppHost
import fi.melrivia.areena.AppTestRunner
import fi.melrivia.areena.appui.activity.AppUiActivity
import fi.melrivia.areena.appui.activity.SplashV2Activity
import fi.melrivia.areena.appui.fragment.BottomNavigationFragment
import fi.melrivia.areena.cookie_consent.CookieConsentActivity
import fi.melrivia.areena.ui.activity.AreenaWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class LaunchTest {
    private val host = AppHost()
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * setPackage limits resolution to this app's launcher activity.
     */
    private val launcher get() = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)

    /**
     * Stack entries are read with get(); the first AppUiActivity is taken, or null if none is
     * there yet.
     */
    private fun main() = host.stack.map { it.get() }.filterIsInstance<AppUiActivity>().firstOrNull()

    private fun bottomMenu(): List<String> {
        val nav = main()?.supportFragmentManager?.findFragmentById(R.id.bottom_navigation_container) as? BottomNavigationFragment
        // Gives an empty list rather than failing while the fragment or its binding is absent, so
        // the wait can keep polling.
        val menu = nav?.binding?.bottomNavigationView?.menu ?: return emptyList()
        return (0 until menu.size()).map { menu.getItem(it).title.toString() }
    }

    @Test
    fun launcherReachesTheMainScreenBuiltFromTheServedConfiguration() {
        host.start(launcher)
        // The TV menu of the served configuration (/v1/ui/tv-app.json), and the first lists of its landing view.
        assertTrue(host.until { bottomMenu() == listOf("Etusivu", "Selaa", "Suorat", "Omat") })
        assertTrue(host.until { "Uusimmat" in host.texts() })
        // The launcher and splash activities are gone once the main screen is up.
        assertTrue(host.stack.none { it.get() is LaunchActivity || it.get() is SplashV2Activity })
        // No consent is stored on a first start, so the main screen asks for it when it resumes.
        assertTrue(host.until { host.top is CookieConsentActivity })
    }

    @Test
    fun refusesToRunOnTv() {
        // Three signs of a TV device are set: the UI mode, the leanback feature flag and the
        // available feature list.
        shadowOf(app.getSystemService(UiModeManager::class.java)).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_LEANBACK, true)
        shadowOf(app.packageManager).addSystemAvailableFeature(FeatureInfo().apply { name = PackageManager.FEATURE_LEANBACK })
        // The failure may be wrapped, so the cause chain is walked to its innermost exception for
        // the message.
        val error = runCatching { host.start(launcher) }.exceptionOrNull()
        assertEquals("Can't run this module on leanback supported device!", generateSequence(error) { it.cause }.last().message)
        // Nothing was started after the refusal.
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun identificationCompleteLinkOpensTheLoginPageWithoutTheSplash() {
        host.start(launcher)
        assertTrue(host.until { main() != null })
        host.start(Intent(Intent.ACTION_VIEW, Uri.parse("yleareena://tunnus/identification-complete?state=abc")))
        assertTrue(host.until { host.top is AreenaWebViewActivity })
        // The web view's last loaded URL keeps the link's path and its state parameter.
        val url = shadowOf((host.top as AreenaWebViewActivity).binding.webViewWrapper.webView).lastLoadedUrl
        assertTrue(url, url.startsWith("http://127.0.0.1:8765/tunnus/identification-complete") && "state=abc" in url)
        // Neither the splash nor the launcher activity appears on the way.
        assertFalse(host.stack.any { it.get() is SplashV2Activity || it.get() is LaunchActivity })
    }

    @Test
    fun appLinkIntoTheRunningFrontPageOpensTheItemAndAnUnknownIdTheAppsError() {
        host.startAsReturningUser()
        host.see { "Kanava Yksi" in host.texts() }
        // The manifest routes the app's scheme to the launcher activity, which hands the link on through the splash.
        host.start(Intent(Intent.ACTION_VIEW, Uri.parse("yleareena://items/p-400")))
        // The item's page shows its duration and its favorite button.
        host.see { "95 min" in host.texts() && "[Favorite add]" in host.texts() }
        host.start(Intent(Intent.ACTION_VIEW, Uri.parse("yleareena://items/zzz-1")))
        // An unknown id shows the error text instead of an item.
        host.see { "Content not found" in host.texts() }
    }
}
