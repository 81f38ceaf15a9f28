/*
 * Opens a series' details from the returning user's main screen, follows its comments entry, and
 * checks that CommentingWebViewActivity loads the comment page from the local server.
 */
package fi.melrivia.areena.ui.activity

import fi.melrivia.areena.AppHost
import fi.melrivia.areena.AppTestRunner
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class CommentingWebViewActivityTest {
    private val host = AppHost()

    @Test
    fun commentsEntryOfTheDetailsOpensTheCommentPage() {
        host.startAsReturningUser()
        // The first start gets 60 s to load the main screen's content.
        assertTrue(host.until(60000) { "Saariston vartijat" in host.texts() })
        host.click("Saariston vartijat")
        // The series header's comment navigator is shown as the comments entry.
        assertTrue(host.until { "Keskustelu" in host.texts() })

        host.click("Keskustelu")
        assertTrue(host.until { host.top is CommentingWebViewActivity })
        val webView = shadowOf((host.top as CommentingWebViewActivity).binding.webViewWrapper.webView)
        // lastLoadedUrl can still be null while the page is set up, so the safe call is compared
        // with true inside the wait.
        assertTrue(host.until { webView.lastLoadedUrl?.startsWith("http://127.0.0.1:8765/pages/comments.html") == true })
    }
}
