package fi.melrivia.areena.ui.activity

import android.content.Intent
import android.preference.PreferenceManager
import fi.melrivia.areena.AppHost
import fi.melrivia.areena.AppTestRunner
import fi.melrivia.areena.util.CookieUtils
import org.joda.time.DateTime
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class CommentingWebViewActivityTest {
    private val host = AppHost()
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun commentsEntryOfTheDetailsOpensTheCommentPage() {
        // A returning user: consent given, the login tutorial seen today.
        CookieUtils.saveYleConsent("v3|personalization|development|embedded_social_media", DateTime().plusMonths(12).millis, true)
        @Suppress("DEPRECATION")
        PreferenceManager.getDefaultSharedPreferences(app).edit().putLong("pref_login_tutorial_last_show_stamp", DateTime().millis).commit()
        host.start(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName))
        assertTrue(host.until(60000) { "Saariston vartijat" in host.texts() })
        host.click("Saariston vartijat")
        // The series header's comment navigator is shown as the comments entry.
        assertTrue(host.until { "Keskustelu" in host.texts() })

        host.click("Keskustelu")
        assertTrue(host.until { host.top is CommentingWebViewActivity })
        val webView = shadowOf((host.top as CommentingWebViewActivity).binding.webViewWrapper.webView)
        assertTrue(host.until { webView.lastLoadedUrl?.startsWith("http://127.0.0.1:8765/pages/comments.html") == true })
    }
}
