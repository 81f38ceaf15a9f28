package fi.melrivia.areena.appui.activity

import android.content.Intent
import android.net.Uri
import com.yle.webtv.R
import fi.melrivia.areena.AppHost
import fi.melrivia.areena.AppTestRunner
import fi.melrivia.areena.PlaybackHost
import fi.melrivia.areena.appui.fragment.AppUiListChildFragment
import fi.melrivia.areena.cookie_consent.CookieConsentActivity
import fi.melrivia.areena.player.AreenaPlayerService
import fi.melrivia.areena.ui.activity.player.AreenaPlayerActivity
import fi.melrivia.areena.ui.tutorial.TutorialPageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AppUiActivityTest {
    private val host = AppHost()
    private val app get() = RuntimeEnvironment.getApplication()

    private fun main() = host.stack.map { it.get() }.filterIsInstance<AppUiActivity>().first()
    private fun pages() = main().supportFragmentManager.fragments.filterIsInstance<AppUiListChildFragment>()
    private fun shown() = host.texts(onScreen = true)

    @Test
    fun bottomTabsSwitchBetweenThePagesOfTheServedMenu() {
        host.start(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName))
        // A first start asks for cookie consent, then offers the login tutorial, over the main screen.
        assertTrue(host.until(60000) { host.top is CookieConsentActivity && "Hyväksy kaikki" in shown() })
        host.click("Hyväksy kaikki")
        val skip = app.getString(R.string.tutorial_skip_button)
        assertTrue(host.until { host.top is TutorialPageActivity && skip in shown() })
        host.click(skip)
        assertTrue(host.until { host.top is AppUiActivity && "Uusimmat" in shown() })
        // The landing page comes once, with each of its lists once.
        assertEquals(listOf("landing"), pages().map { it.tag })
        assertEquals(1, shown().count { it == "Uusimmat" })

        // "Selaa" shows the browse view (/v1/ui/views/tv-browse.json) and keeps the landing page, hidden, for coming back.
        host.click("Selaa")
        assertTrue(host.until { "Pikku Kettu" in shown() })
        assertTrue("Uusimmat" !in shown())
        assertEquals(listOf("landing" to true, "browse" to false), pages().map { it.tag to it.isHidden })
        host.click("Etusivu")
        assertTrue(host.until { "Uusimmat" in shown() && "Pikku Kettu" !in shown() })
        assertEquals(listOf("landing" to false, "browse" to true), pages().map { it.tag to it.isHidden })
    }

    @Test
    fun podcastsShowsTheRadioFrontPageAtOnce() {
        host.startAsReturningUser()
        host.see { "Uusimmat" in shown() }
        // The switch resets the navigation and lands on the radio context's landing page, as the switch to TV does.
        host.click("Podcastit")
        host.see { "Kanavat" in shown() && "Radio Yksi" in shown() && "Iltauutiset" !in shown() }
    }

    @Test
    fun guideLinkWhileTheGuideShowsKeepsOneGuide() {
        host.startAsReturningUser()
        host.see { "Uusimmat" in shown() }
        repeat(2) { host.start(Intent(Intent.ACTION_VIEW, Uri.parse("https://share.example/tv/opas"))); host.see { host.top is AppUiActivity } }
        assertEquals(1, main().supportFragmentManager.fragments.count { it.tag == "guide" })
        // So one back leaves the guide.
        host.top!!.onBackPressed()
        host.see { "Uusimmat" in shown() }
    }

    @Test
    fun aCardsPlayButtonOpensThePlayerOnTheCardsItem() {
        val service = PlaybackHost(host).serve(AreenaPlayerService::class.java)
        host.startAsReturningUser()
        host.see { "Kanava Yksi" in shown() }
        // The first card, the live channel, has the play navigator ("Katso") the stand-in serves.
        host.click("Katso")
        host.see { host.top is AreenaPlayerActivity && service.isPlaying && service.currentMediaInfo?.id == "ch-tv1" }
    }
}
