package fi.melrivia.areena.cast

import com.google.android.material.bottomsheet.BottomSheetBehavior
import fi.melrivia.areena.AppTestRunner
import fi.melrivia.areena.PlaybackHost
import fi.melrivia.areena.appui.activity.AppUiActivity
import fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerExpandedFragment
import fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerFragment
import fi.melrivia.areena.databinding.MiniplayerControlsBinding
import fi.melrivia.areena.host.CastReceiverDevice
import fi.melrivia.areena.player.AreenaPlayerService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class CastQueueManagerTest {
    private val pb = PlaybackHost()
    private val host = pb.host
    private val device = CastReceiverDevice

    private fun miniPlayer() = (host.stack.map { it.get() }.filterIsInstance<AppUiActivity>().firstOrNull())
        ?.supportFragmentManager?.findFragmentByTag("miniplayer") as? MiniPlayerFragment

    private fun expandedControls(): MiniplayerControlsBinding {
        assertTrue(pb.until { miniPlayer()?.bottomSheetBehavior?.state.let { it == BottomSheetBehavior.STATE_COLLAPSED || it == BottomSheetBehavior.STATE_EXPANDED } })
        if (miniPlayer()!!.bottomSheetBehavior?.state == BottomSheetBehavior.STATE_COLLAPSED) miniPlayer()!!.binding!!.miniplayerCollapsed.root.performClick()
        assertTrue(pb.until { miniPlayer()?.bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED })
        val expanded = miniPlayer()!!.childFragmentManager.fragments.filterIsInstance<MiniPlayerExpandedFragment>().single()
        assertTrue(pb.until { expanded.binding?.miniplayerControls?.skipNext?.isShown == true })
        return expanded.binding!!.miniplayerControls
    }

    private fun receiverItemId() = device.mediaInfo?.customData?.optString("itemId")

    /**
     * The mini player's next/previous while casting jump the receiver within its queue, and the app's cast queue
     * follows the receiver: history, current, and the future split into user-queued and playlist items.
     */
    @Test
    fun skippingMovesTheReceiverWithinItsQueueAndTheAppsQueueFollowsIt() {
        pb.loadConfig()
        pb.serve(AreenaPlayerService::class.java)
        val main = pb.startMainScreen()
        val queue = (main.castController as CastController).queueManager
        device.startSession()
        assertTrue(pb.until { main.castController.isCastConnected })
        // While casting, an episode played on the main screen goes to the receiver with its playlist.
        val episode = pb.await(pb.graph.historyProvider.get().getCurrentCardForItemOrServiceId("e-101", null, false))
        pb.graph.playerProvider.get().playItemInChromecast(episode, 0)
        assertTrue(pb.until { receiverItemId() == "e-101" && device.queue.size > 1 })
        host.settle(1000)
        val items = device.queue.map { it.itemId }

        val controls = expandedControls()
        controls.skipNext.performClick()
        assertTrue(pb.until { device.currentItemId == items[1] && queue.historyCount == 1 })
        assertEquals("e-101", queue.history.single().id)
        assertEquals(receiverItemId(), queue.current?.id)

        controls.skipPrev.performClick()
        assertTrue(pb.until { device.currentItemId == items[0] && queue.historyCount == 0 })
        assertEquals("e-101", queue.current?.id)
        assertEquals(listOf("e-102", "e-103", "e-104", "e-105"), queue.playlistFuture.map { it.id })
    }
}
