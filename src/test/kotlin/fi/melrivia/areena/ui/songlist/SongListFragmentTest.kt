package fi.melrivia.areena.ui.songlist

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.SongInfoBinding
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import fi.melrivia.areena.AppHost
import fi.melrivia.areena.AppTestRunner
import fi.melrivia.areena.PlaybackHost
import fi.melrivia.areena.RealTimeAudioTrack
import fi.melrivia.areena.WebPage
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", shadows = [RealTimeAudioTrack::class])
class SongListFragmentTest {
    private val host = AppHost()
    private val page = WebPage(host)
    /** The song rotation the stand-in serves for ch-radio1. */
    private val songs = listOf("Aamun valo", "Kotimatka", "Marssi saaristoon", "Syyssonaatti")

    private fun get(path: String) = URL("http://127.0.0.1:8765$path").readText()

    @Test
    fun liveRadioShowsItsSongListTransmissionAndStudioMessagesAndLiveTvsChatSendsFromItsInput() {
        host.startAsReturningUser()
        assertTrue(host.until(60000) { host.click("Podcastit") })
        host.see { host.click("Radio Yksi") }
        // The player slides open; the user goes on once it is up (back collapses only an open player).
        host.see { PlaybackHost(host).miniPlayer()?.bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED }
        // The channel plays live in the expanded player, which names the song on air; its song list has the rotation.
        host.see { host.texts().any { it in songs } && "[Title song list]" in host.texts() }
        assertFalse(host.texts().containsAll(songs))
        host.click("Title song list")
        host.see { host.texts().containsAll(songs) }
        // Each row shows the song's title, performer and time in its own view.
        val row = host.roots().flatMap { host.views(it).toList() }.firstNotNullOf { DataBindingUtil.getBinding<ViewDataBinding>(it) as? SongInfoBinding }
        assertEquals(listOf(row.mSong.songListTitle, row.mSong.performer, row.mSong.timeFormatted),
            listOf(row.titleView, row.artistView, row.durationView).map { it.text.toString() })
        host.click("Content description close")
        // The programme on air (its title in the player) opens its transmission info.
        val onAir = ObjectMapper().readTree(get("/v1/ui/schedules/now.json?service=ch-radio1"))["data"][0]
        host.see { host.click(onAir["title"].asText()) }
        host.see { onAir["description"].asText() in host.texts() }
        host.click("Content description close")
        // The studio message button lists the channel's ways to reach the studio; its navigator opens the page.
        host.see { host.click("Live radio send message to studio") }
        host.see { host.click("Viesti studioon") }
        host.see { page.url().orEmpty().contains("/pages/studio-message.html") }

        // Live TV's studio chat page asks for the app's own input; the message sent from it goes into the page's chat.
        host.top!!.onBackPressed()
        host.see { host.click("Content description close") }
        // The expanded player covers the page: back collapses it.
        host.top!!.onBackPressed()
        host.click("TV")
        host.see { host.click("Suorat") }
        host.see { host.click("Kanava Yksi") }
        host.see { page.url().orEmpty().contains("/pages/studio-chat.html") }
        assertTrue(page.tap("Kirjoita viesti"))
        host.see { "0/400" in host.texts() }
        host.type("Hei studio")
        assertTrue(host.click("webview_input_send_button"))
        host.see { page.runScript() == 200 }
        host.see { "10/400" !in host.texts() }
        assertTrue(get("/pages/studio-chat.html").contains("Sinä: Hei studio"))
    }
}
