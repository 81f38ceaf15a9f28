package fi.melrivia.areena.ui.songlist

import android.view.View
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

    @Test
    fun theExpandedPlayerOfALiveChannelOpensItsSongList() {
        org.robolectric.shadows.ShadowLog.stream = System.out
        timber.log.Timber.plant(timber.log.Timber.DebugTree())
        pb.loadConfig()
        val service = pb.serve(AreenaPlayerService::class.java)
        val main = pb.startMainScreen()
        pb.playFromSearch("Radio Yksi")
        assertTrue(pb.until { service.isPlaying })
        val miniPlayer = { main.supportFragmentManager.findFragmentByTag("miniplayer") as? MiniPlayerFragment }
        assertTrue(pb.until { miniPlayer()?.bottomSheetBehavior?.state == BottomSheetBehavior.STATE_COLLAPSED })
        miniPlayer()!!.binding!!.miniplayerCollapsed.root.performClick()
        val expanded = { miniPlayer()!!.childFragmentManager.fragments.filterIsInstance<MiniPlayerExpandedFragment>().firstOrNull() }
        assertTrue(pb.until { expanded()?.binding?.miniplayerControls?.buttonSongList?.visibility == View.VISIBLE }.also { if (!it) println("SONGBTN exp=${expanded()} vis=${expanded()?.binding?.miniplayerControls?.buttonSongList?.visibility} card=${expanded()?.viewModel?.currentMediaInfo?.value}") })

        expanded()!!.binding!!.miniplayerControls.buttonSongList.performClick()
        val songs = listOf("Aamun valo", "Kotimatka", "Marssi saaristoon", "Syyssonaatti")
        assertTrue(pb.until { main.supportFragmentManager.findFragmentByTag("SongListDialogFragment") != null && host.texts().any { t -> songs.any { it in t } } })
    }
}
