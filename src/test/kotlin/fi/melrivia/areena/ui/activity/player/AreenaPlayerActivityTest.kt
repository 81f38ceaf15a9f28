package fi.melrivia.areena.ui.activity.player

import android.content.Intent
import android.view.View
import com.yle.webtv.R
import fi.melrivia.areena.AppTestRunner
import fi.melrivia.areena.PlaybackHost
import fi.melrivia.areena.WebPage
import fi.melrivia.areena.model.LinkItemInfo
import fi.melrivia.areena.player.AreenaPlayerService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AreenaPlayerActivityTest {
    private val pb = PlaybackHost()
    private val host = pb.host

    @Test
    fun playsTheServedEpisodeWithTheChosenSubtitlesAndGoesOnToTheNextOneOfTheSeries() {
        val service = pb.startEpisode("e-101")
        assertTrue(pb.until { service.isPlaying && service.currentPosition > 500 })
        assertEquals("e-101", service.currentMediaInfo?.id)
        assertTrue(host.texts().containsAll(listOf("Saariston vartijat", "Myrskyn jälkeen")))

        // Subtitles are off by default; the cc menu turns the served Finnish track on. The player takes preference
        // changes at most once in 2 s, its own track set-up included, so the choice waits for that window.
        // The controls (the cc button's too) hide by themselves; a tap on the player shows them again.
        assertEquals(null, service.player?.currentSubtitleTrack)
        pb.until(2000) { false }
        assertTrue(pb.until { "[Lisää asetuksia]" !in host.texts() })
        assertTrue(host.click("player_wrap"))
        assertTrue(pb.until { "[Lisää asetuksia]" in host.texts() && host.click("cc") })
        assertTrue(pb.until { host.click("Subtitles") })
        assertTrue(pb.until { host.click("Finnish (Subtitle type hearing impaired)") })
        assertTrue(pb.until { service.player?.currentSubtitleTrack?.format?.language == "fi" })

        // The 20 s episode ends and the episode list beside the player starts the next one, with the chosen subtitles.
        assertTrue(pb.until(40000) { service.currentMediaInfo?.id == "e-102" && service.isPlaying })
        assertTrue(pb.until { "Sumussa" in host.texts() && service.player?.currentSubtitleTrack?.format?.language == "fi" })
    }

    @Test
    fun aFilmWithoutASeriesTitleIsNamedOnceBesideThePlayer() {
        val service = pb.startEpisode("p-400")
        assertTrue(pb.until { service.isPlaying && "Pohjoinen tuuli" in host.texts() })
        // No series title: the title's second line stays gone rather than repeating the film's name.
        assertEquals(View.GONE, host.top!!.findViewById<View>(R.id.activity_player_details_title2)?.visibility)
    }

    @Test
    fun theOverflowMenusSubtitlesDialogListsTheServedTracks() {
        val service = pb.startEpisode("e-101")
        assertTrue(pb.until { service.isPlaying && service.currentPosition > 500 })
        pb.until(2000) { false }
        // The controls may have hidden meanwhile: a tap on the player shows them, as for a user.
        assertTrue(pb.until { "[Lisää asetuksia]" !in host.texts() })
        assertTrue(host.click("player_wrap"))
        // The overflow menu's track dialog is exoplayer2's TrackSelectionDialogBuilder with its own layout.
        assertTrue(pb.until { "[Lisää asetuksia]" in host.texts() && host.click("Lisää asetuksia") })
        assertTrue(pb.until { host.click("Subtitles") })
        assertTrue(pb.until { host.click("Suomi") })
        assertTrue(host.click("OK"))
        assertTrue(pb.until { "Suomi" !in host.texts() && service.isPlaying })
    }

    @Test
    fun liveTvOpensTheStudioChatWhoseInputSendsTheTypedMessageIntoThePage() {
        pb.loadConfig()
        val service = pb.serve(AreenaPlayerService::class.java)
        val player = host.start(Intent(pb.app, AreenaPlayerActivity::class.java)
            .putExtra("extra_item_info", LinkItemInfo("ch-tv1", true, true))) as AreenaPlayerActivity
        assertTrue(pb.until { service.isPlaying && service.currentMediaInfo?.id == "ch-tv1" })
        // The channel's card on air has the live interaction: its studio chat page opens beside the player.
        val web = player.webViewOverlay.webView!!
        assertTrue(pb.until { shadowOf(web).lastLoadedUrl?.contains("/pages/studio-chat.html") == true })
        // The page's text field asks for the app's own input (its script calls the bridge); the message typed there
        // is sent into the page, and the input closes.
        val bridge = shadowOf(web).getJavascriptInterface("yleNative")
        bridge.javaClass.getMethod("onTextfieldClick").invoke(bridge)
        assertTrue(pb.until { host.focusedEdit() != null })
        host.type("Terveisiä studioon")
        assertTrue(host.click("webview_input_send_button"))
        assertTrue(pb.until { shadowOf(web).lastEvaluatedJavascript?.contains("sendMessage('Terveisiä studioon')") == true })
        assertTrue(pb.until { player.supportFragmentManager.findFragmentByTag("customChatInputFragment") == null })
        // The chat takes it (the page tells the app through the bridge): the input opens empty again.
        assertEquals(200, WebPage(host).runScript())
        bridge.javaClass.getMethod("onTextfieldClick").invoke(bridge)
        assertTrue(pb.until { host.focusedEdit() != null })
        assertEquals("", host.focusedEdit()!!.text.toString())
    }
}
