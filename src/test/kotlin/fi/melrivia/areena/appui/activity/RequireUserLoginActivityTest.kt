package fi.melrivia.areena.appui.activity

import android.content.Intent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import fi.melrivia.areena.AppHost
import fi.melrivia.areena.AppTestRunner
import fi.melrivia.areena.PlaybackHost
import fi.melrivia.areena.WebPage
import fi.melrivia.areena.ui.activity.AreenaWebViewActivity
import fi.melrivia.areena.util.CookieUtils
import org.joda.time.DateTime
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class RequireUserLoginActivityTest {
    private val host = AppHost()

    private val app get() = RuntimeEnvironment.getApplication()

    /** Taps the clickable element (merged with its label, as a screen reader sees it) showing [text]. */
    private fun tap(text: String): Boolean {
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        for (root in host.roots().reversed()) for (v in host.views(root)) {
            val owner = (v as? ViewRootForTest)?.semanticsOwner ?: continue
            val node = all(owner.rootSemanticsNode).firstOrNull {
                it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true &&
                    it.config.getOrNull(SemanticsActions.OnClick) != null
            } ?: continue
            node.config[SemanticsActions.OnClick].action?.invoke()
            return true
        }
        return false
    }

    @Test
    fun withConsentSettledTheLoginScreenOpensTheLoginPage() {
        PlaybackHost(host).loadConfig()
        CookieUtils.saveYleConsent("v3|personalization|development|embedded_social_media", DateTime().plusMonths(12).millis, true)
        host.start(Intent(app, RequireUserLoginActivity::class.java))
        host.see { "Login short" in host.texts() }
        assertFalse("Consent dialog continue button" in host.texts())
        assertTrue(tap("Login short"))
        host.see { host.top is AreenaWebViewActivity }
        val page = WebPage(host)
        assertTrue(page.url(), page.url()!!.startsWith("http://127.0.0.1:8765/tunnus/login"))
    }

    @Test
    fun withoutConsentAsksForItBeforeLogin() {
        PlaybackHost(host).loadConfig()
        host.start(Intent(app, RequireUserLoginActivity::class.java))
        host.see { "Consent dialog continue button" in host.texts() }
        assertFalse("Login short" in host.texts())
    }

    /** The consent cookie is kept by a process-wide object: leave none behind for the next test of this class. */
    @After
    fun dropConsent() = CookieUtils.saveYleConsent("", 0L, false)
}
