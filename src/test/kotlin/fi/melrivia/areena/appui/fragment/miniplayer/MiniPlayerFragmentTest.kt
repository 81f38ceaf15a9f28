package fi.melrivia.areena.appui.fragment.miniplayer

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yle.webtv.R
import fi.melrivia.areena.AppTestRunner
import fi.melrivia.areena.PlaybackHost
import fi.melrivia.areena.RealTimeAudioTrack
import fi.melrivia.areena.player.AreenaPlayerService
import org.junit.Assert.assertTrue
import programinfo.TransmissionInfoScreen
import java.util.Date
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", shadows = [RealTimeAudioTrack::class])
class MiniPlayerFragmentTest {
    private val pb = PlaybackHost()
    private val host = pb.host

    private fun miniPlayer() = pb.miniPlayer()

    private fun mainScreenPlayingRadio(): AreenaPlayerService {
        pb.loadConfig()
        val service = pb.serve(AreenaPlayerService::class.java)
        pb.startMainScreen()
        pb.playInApp(pb.channelCard("ch-radio1"))
        assertTrue(pb.until { service.isPlaying })
        // The audio advancing reports playback started once more, which expands live audio again: wait for it.
        assertTrue(pb.until { (service.player?.getCurrentPosition() ?: 0) > 0 })
        return service
    }

    @Test
    fun liveRadioOpensTheExpandedMiniPlayerWhichCollapsesOnBackExpandsOnTapShowsTheTransmissionOnAirPausesAndFollowsTheNextItem() {
        val service = mainScreenPlayingRadio()
        // Live audio opens the player expanded; back collapses it, a tap on the collapsed row expands it again.
        assertTrue(pb.until { miniPlayer()?.bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED })
        // The screen pauses and resumes (the user leaves the app and comes back) with the player expanded.
        host.stack.last().pause().resume()
        host.top!!.onBackPressed()
        assertTrue(pb.until { miniPlayer()?.bottomSheetBehavior?.state == BottomSheetBehavior.STATE_COLLAPSED })
        // Collapsed, its row shows just above the bottom navigation.
        val row = miniPlayer()!!.binding!!.miniplayerCollapsed.root
        fun top(v: View) = IntArray(2).also(v::getLocationInWindow)[1]
        assertTrue(pb.until { row.isShown && top(row) > 0 && top(row) + row.height == top(host.top!!.findViewById<View>(R.id.bottom_navigation_container)!!) })
        row.performClick()
        assertTrue(pb.until { miniPlayer()?.bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED })
        val expanded = miniPlayer()!!.childFragmentManager.fragments.filterIsInstance<MiniPlayerExpandedFragment>().single()
        assertTrue(pb.until { expanded.binding?.miniplayerControls?.playPauseToggle?.isShown == true })
        // A tap on its title lines shows the channel's transmission on air (from the live schedule: start before, end after now).
        expanded.binding!!.miniplayerControls.line1.performClick()
        val info = { expanded.childFragmentManager.findFragmentByTag("TransmissionInfoDialogFragment") as? TransmissionInfoScreen }
        assertTrue(pb.until { info()?.isAdded == true })
        val onAir = info()!!.transmission
        assertTrue(onAir.startTime!! <= Date() && Date() < onAir.endTime!!)
        assertTrue(pb.until { host.texts().containsAll(listOf(onAir.primaryTitle, onAir.description)) })

        expanded.binding!!.miniplayerControls.playPauseToggle.performClick()
        assertTrue(pb.until { !service.isPlaying })
        // The widget's play button starts another channel in the service: the mini player follows it.
        pb.playFromWidget("ch-radio2")
        assertTrue(pb.until { "Radio Kaksi" in host.texts(onScreen = true).map { it.trim('[', ']') } })
        // As at the start, its audio advancing reports playback started once more, which expands it again: wait for it.
        assertTrue(pb.until { service.isPlaying && (service.player?.getCurrentPosition() ?: 0) > 0 })
        // Back collapses the expanded player, and the next back reaches the screen, which leaves.
        assertTrue(pb.until { miniPlayer()?.bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED })
        val main = host.top!!
        main.onBackPressed()
        assertTrue(pb.until { miniPlayer()?.bottomSheetBehavior?.state == BottomSheetBehavior.STATE_COLLAPSED })
        main.onBackPressed()
        assertTrue(pb.until { main.isFinishing })
    }
}
