package fi.melrivia.areena.cast

import fi.melrivia.areena.AppTestRunner
import fi.melrivia.areena.PlaybackHost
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

        val controls = pb.expandedControls { it.skipNext }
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
