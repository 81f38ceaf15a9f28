package fi.melrivia.areena.ui.songlist

import com.google.android.material.bottomsheet.BottomSheetBehavior
import fi.melrivia.areena.AppTestRunner
import fi.melrivia.areena.PlaybackHost
import fi.melrivia.areena.RealTimeAudioTrack
import fi.melrivia.areena.appui.activity.AppUiActivity
import fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerExpandedFragment
import fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerFragment
import fi.melrivia.areena.player.AreenaPlayerService
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", shadows = [RealTimeAudioTrack::class])
class SongListFragmentTest {
    private val pb = PlaybackHost()
    private val host = pb.host
    /** The song rotation the stand-in serves for ch-radio1. */
    private val songs = listOf("Aamun valo", "Kotimatka", "Marssi saaristoon", "Syyssonaatti")

    private fun miniPlayer() = (host.top as? AppUiActivity)?.supportFragmentManager?.findFragmentByTag("miniplayer") as? MiniPlayerFragment

    @Test
    fun liveRadioNamesTheSongOnAirAndOpensTheChannelsStudioMessagesAndSongListFromTheMiniPlayer() {
        pb.loadConfig()
        val service = pb.serve(AreenaPlayerService::class.java)
        pb.startMainScreen()
        pb.playInApp(pb.channelCard("ch-radio1"))
        assertTrue(pb.until { service.isPlaying && service.currentMediaInfo?.id == "ch-radio1" })
        // Live radio opens the expanded player, which names the song on air.
        assertTrue(pb.until { miniPlayer()?.bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED })
        assertTrue(pb.until { host.texts().any { it in songs } })
        val expanded = miniPlayer()!!.childFragmentManager.fragments.filterIsInstance<MiniPlayerExpandedFragment>().single()
        // Its message button lists the channel's ways to send the studio a message.
        assertTrue(pb.until { expanded.binding?.toolbarBinding?.buttonSendMessageToStudio?.isShown == true })
        expanded.binding!!.toolbarBinding.buttonSendMessageToStudio.performClick()
        assertTrue(pb.until { "Viesti studioon" in host.texts() })
        assertTrue(pb.until { expanded.binding?.miniplayerControls?.buttonSongList?.isShown == true })
        expanded.binding!!.miniplayerControls.buttonSongList.performClick()
        assertTrue(pb.until { host.texts().containsAll(songs) })
    }
}
