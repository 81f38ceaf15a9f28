package fi.melrivia.areena.controller

import fi.melrivia.areena.AppTestRunner
import fi.melrivia.areena.PlaybackHost
import fi.melrivia.areena.RealTimeAudioTrack
import fi.melrivia.areena.WebPage
import fi.melrivia.areena.appui.activity.AppUiActivity
import fi.melrivia.areena.player.AreenaPlayerService
import fi.melrivia.areena.ui.activity.AreenaWebViewActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", shadows = [RealTimeAudioTrack::class])
class AreenaUserQueueControllerTest {
    private val pb = PlaybackHost()
    private val host = pb.host

    @Test
    fun playNextFromARadioCardsMenuShowsInTheMiniPlayersQueueAndIsTakenUpByTheNextPlayer() {
        pb.loadConfig()
        pb.startMainScreen()
        host.see { "Kanava Yksi" in host.texts() }
        // Logged in from the profile (the app bar's button opens it).
        host.click("Siirry ylös")
        host.see { host.click("Login dialog login") }
        host.see { host.top is AreenaWebViewActivity && WebPage(host).url() != null }
        WebPage(host).submit(mapOf("username" to "testi@example.com", "password" to "salasana"))
        host.see { host.top is AppUiActivity && "TT" in host.texts() }
        host.top!!.onBackPressed()

        // Listening to one program, "play next" from another's menu on the radio's Selaa puts it in the queue.
        val episodes = pb.graph.historyProvider.get()
        pb.playInApp(pb.await(episodes.getCurrentCardForItemOrServiceId("p-501", null, false)))
        fun service() = pb.services[AreenaPlayerService::class.java.name]?.get() as? AreenaPlayerService
        assertTrue(pb.until(60000) { service()?.isPlaying == true })
        // Paused from the mini player, so the 20 s stand-in audio doesn't end (and the queue move on) while the user goes on.
        host.see { host.click("miniplayer_play_pause_toggle") && pb.until(5000) { service()?.isPlaying == false } }
        host.click("Podcastit")
        host.see { host.click("Selaa") && "[Lisää asetuksia]" in host.texts() }
        host.click("Lisää asetuksia")
        host.see { host.click("Queue add") }
        host.see { ShadowToast.getTextOfLatestToast() == "Added to queue" }

        // The expanded mini player's play queue lists it after the one playing.
        pb.expandedControls()
        host.click("Action playlist")
        host.see { host.texts().containsAll(listOf("Queue title current", "Aamun uutiset", "Konsertti kesäillassa")) }

        // The queue is kept in the database: a new player (the process was ended, which runs no onDestroy, and came
        // back) takes it up again.
        host.finishAll()
        pb.services.remove(AreenaPlayerService::class.java.name)
        val next = pb.serve(AreenaPlayerService::class.java)
        // The logged-in user's last played program is current again, the queued one next.
        assertTrue(pb.until { next.queueManager.current?.id == "p-501" && next.queueManager.userFuture.map { it.id } == listOf("p-500") })
    }
}
