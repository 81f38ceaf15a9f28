package fi.melrivia.areena.areenacore.service

import fi.melrivia.areena.AppHost
import fi.melrivia.areena.AppTestRunner
import fi.melrivia.areena.PlaybackHost
import fi.melrivia.areena.WebPage
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.model.MediaPositionData
import fi.melrivia.areena.ui.activity.AreenaWebViewActivity
import fi.melrivia.areena.util.CookieUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
class AreenaHistoryServiceTest {
    private val host = AppHost()

    private val pb = PlaybackHost(host)
    private val history get() = (pb.graph.loginServiceProvider.get() as AreenaLoginService).historyService

    private fun card(id: String): ViewModelCard {
        var card: ViewModelCard? = null
        pb.graph.historyProvider.get().getCurrentCardForItemOrServiceId(id, null, false).subscribe({ card = it }, { it.printStackTrace() })
        check(host.until(5000) { card != null }) { "no card $id" }
        return card!!
    }

    /** Saves the position as the player does while it plays (in a coroutine off the main thread). */
    private fun save(card: ViewModelCard, seconds: Int, duration: Int) {
        val job = GlobalScope.launch(Dispatchers.IO) { history.saveMediaPosition(card, MediaPositionData(seconds, duration), false) }
        assertTrue(host.until(5000) { job.isCompleted })
    }

    /** Where the player would start [id] from, as the app reads it back. */
    private fun startPosition(id: String): Int? {
        var position: Int? = -1
        history.getStartPositionObservable(id).subscribe { position = it }
        host.until(5000) { position != -1 }
        return position
    }

    private fun serverHistory() = OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1:8765/v1/ui/profile/history")
        .header("yle-tunnus-session", CookieUtils.getYleLoginCookieValueSafe()).build()).execute().use { it.body!!.string() }

    @Test
    fun keepsTheWatchedPositionOfTheUserAndResumesFromIt() {
        pb.loadConfig()
        val news = card("p-402")
        pb.graph.loginServiceProvider.get().showTunnusWebview(pb.app, 0, emptyMap())
        host.see { host.top is AreenaWebViewActivity }
        WebPage(host).submit(mapOf("username" to "testi@example.com", "password" to "salasana"))
        host.see { pb.graph.currentUserProvider.get().isLoggedIn() }

        // The player saves the position as it plays: 2 minutes of the 20-minute news.
        save(news, 120, 1200)
        assertTrue(serverHistory().contains("p-402"))
        assertEquals(120, startPosition("p-402"))
        // Watched to the end: the next play starts from the beginning.
        save(news, 1190, 1200)
        assertEquals(0, startPosition("p-402"))

        // A long history comes in pages of 24: a full reload keeps every page.
        (401..424).forEach { save(card("e-$it"), 60, 1500) }
        var all: List<ViewModelCard>? = null
        history.getHistoryObservable(true).subscribe({ all = it }, { it.printStackTrace() })
        assertTrue(host.until(10000) { all != null })
        assertEquals(25, all!!.size)
    }
}
