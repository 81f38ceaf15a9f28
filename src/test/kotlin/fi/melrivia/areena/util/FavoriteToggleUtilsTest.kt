package fi.melrivia.areena.util

import fi.melrivia.areena.AppHost
import fi.melrivia.areena.AppTestRunner
import fi.melrivia.areena.WebPage
import fi.melrivia.areena.appui.activity.AppUiActivity
import fi.melrivia.areena.appui.fragment.AppUiDetailsFragment
import fi.melrivia.areena.ui.activity.AreenaWebViewActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class FavoriteToggleUtilsTest {
    private val host = AppHost()


    /** The user's favourites as the server keeps them. */
    private fun favourites() = OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1:8765/v1/ui/profile/favorites")
        .header("yle-tunnus-session", CookieUtils.getYleLoginCookieValueSafe()).build()).execute().use { it.body!!.string() }

    /** The favourite button of the details on screen takes taps once its state is loaded. */
    private fun favouriteReady() = (host.top as? AppUiActivity)?.supportFragmentManager?.fragments
        ?.flatMap { listOf(it) + it.childFragmentManager.fragments }?.filterIsInstance<AppUiDetailsFragment>()
        ?.lastOrNull()?.favoriteToggleUtils?.favoriteClickable?.get() == true

    @Test
    fun favouriteAsksForLoginFirstThenAddsAndRemoves() {
        host.startAsReturningUser()
        host.see { "Saariston vartijat" in host.texts() }
        host.click("Saariston vartijat")
        host.see { "[Favorite add]" in host.texts() }

        // Logged out, the favourite button leads to the login page.
        host.see { favouriteReady() }
        host.click("Favorite add")
        host.see { host.top is AreenaWebViewActivity }
        WebPage(host).submit(mapOf("username" to "testi@example.com", "password" to "salasana"))
        // Back on the details, the button reloads the user's favourite state before it takes taps again.
        host.see { host.top is AppUiActivity && "[Favorite add]" in host.texts() }
        host.settle(1500)
        host.see { favouriteReady() }

        host.click("Favorite add")
        host.see { "[Favorite remove]" in host.texts() && favouriteReady() }
        assertTrue(favourites().contains("s-100"))
        host.click("Favorite remove")
        host.see { "[Favorite add]" in host.texts() }
        assertFalse(favourites().contains("s-100"))
    }
}
