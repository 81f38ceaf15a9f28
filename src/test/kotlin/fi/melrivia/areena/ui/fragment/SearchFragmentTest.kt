package fi.melrivia.areena.ui.fragment

import android.content.Intent
import android.preference.PreferenceManager
import android.view.inputmethod.EditorInfo
import fi.melrivia.areena.AppHost
import fi.melrivia.areena.AppTestRunner
import fi.melrivia.areena.util.CookieUtils
import org.joda.time.DateTime
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SearchFragmentTest {
    private val host = AppHost()
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun typedQueryShowsTheMatchingProgramsInTheResultTabs() {
        // A returning user: consent given, the login tutorial seen today.
        CookieUtils.saveYleConsent("v3|personalization|development|embedded_social_media", DateTime().plusMonths(12).millis, true)
        @Suppress("DEPRECATION")
        PreferenceManager.getDefaultSharedPreferences(app).edit().putLong("pref_login_tutorial_last_show_stamp", DateTime().millis).commit()
        host.start(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName))
        assertTrue(host.until(60000) { "Kanava Yksi" in host.texts() })

        assertTrue(host.click("Haku"))
        host.type("kettu")
        host.focusedEdit()!!.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The series and its episodes (the stand-in matches every word over titles and descriptions), under the tabs.
        assertTrue(host.until { "Pikku Kettu" in host.texts() && "Kettu ja lumi" in host.texts() })
        assertTrue(host.texts().containsAll(listOf("[Kaikki]", "[TV]", "[Podcastit]")))
        assertTrue("Tiedeillat" !in host.texts())
    }
}
