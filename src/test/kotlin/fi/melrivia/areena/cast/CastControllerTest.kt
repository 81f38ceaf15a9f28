/*
 * Follows a radio channel from local playback to a cast receiver and back. The channel is played
 * in the app first, then a session is started on CastReceiverDevice, play and pause are toggled
 * from the expanded mini player, and the session is ended. The steps depend on this order: the
 * receiver is checked against the card already playing, and the closing checks need the session to
 * have ended.
 */
package fi.melrivia.areena.cast

import com.google.android.gms.cast.MediaStatus
import fi.melrivia.areena.AppTestRunner
import fi.melrivia.areena.PlaybackHost
import fi.melrivia.areena.RealTimeAudioTrack
import fi.melrivia.areena.host.CastReceiverDevice
import fi.melrivia.areena.player.AreenaPlayerService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", shadows = [RealTimeAudioTrack::class])
class CastControllerTest {
    private val pb = PlaybackHost()
    private val host = pb.host
    private val device = CastReceiverDevice

    private fun receiverItemId() = device.mediaInfo?.customData?.optString("itemId")

    @Test
    fun castingMovesTheRadioToTheReceiverWhereTheMiniPlayerControlsItAndEndingItPlaysLocallyAgain() {
        pb.loadConfig()
        val service = pb.serve(AreenaPlayerService::class.java)
        pb.startMainScreen()
        val card = pb.channelCard("ch-radio1")
        pb.playInApp(card)
        assertTrue(pb.until { service.isPlaying })

        // The user picks the device in the cast dialog: the receiver loads what plays, the local player stops.
        device.startSession()
        assertTrue(pb.until { device.playerState == MediaStatus.PLAYER_STATE_PLAYING })
        // The receiver's item is identified through the itemId in its media's custom data, which
        // must equal the card's id.
        assertEquals(card.id, device.mediaInfo!!.customData!!.getString("itemId"))
        assertFalse(service.isPlaying)

        // The expanded mini player's play/pause goes to the receiver.
        val controls = pb.expandedControls()
        // The same toggle is clicked twice; each click must flip the receiver's state, first to
        // paused and then back to playing.
        controls.playPauseToggle.performClick()
        assertTrue(pb.until { device.playerState == MediaStatus.PLAYER_STATE_PAUSED })
        controls.playPauseToggle.performClick()
        assertTrue(pb.until { device.playerState == MediaStatus.PLAYER_STATE_PLAYING })

        // The user stops casting: the radio plays in the app again.
        device.endSession()
        assertTrue(pb.until { service.isPlaying })
        // The local player must resume the very card the receiver had, compared by id.
        assertEquals(card.id, service.currentMediaInfo?.id)
    }
}
