/*
 * Drives the app's media browser service as a car would: each test connects through
 * PlaybackHost.connectCar, then browses children, plays through the media session, searches, or
 * checks that a foreign client is refused. Every test builds its own PlaybackHost, so the browser
 * connection and player service are set up afresh each time. The player service must be served
 * with pb.serve before any play command, because the play checks read its isPlaying state or the
 * application's bound service.
 */
package fi.melrivia.areena.auto

import android.content.ComponentName
import android.os.Looper
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaControllerCompat
import fi.melrivia.areena.AppTestRunner
import fi.melrivia.areena.AreenaApplication
import fi.melrivia.areena.PlaybackHost
import fi.melrivia.areena.RealTimeAudioTrack
import fi.melrivia.areena.SystemTransportControls
import fi.melrivia.areena.player.AreenaPlayerService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(AppTestRunner::class)
@Config(shadows = [RealTimeAudioTrack::class, SystemTransportControls::class])
class AreenaMediaBrowserServiceTest {
    private val pb = PlaybackHost()

    @Test
    fun carBrowsesTheChannelsAndPlaysOneThroughTheMediaSession() {
        val browser = pb.connectCar()
        // The browser's root id must be exactly this string, and its children are expected to
        // start with the three top categories in this order; take(3) lets more entries follow.
        assertEquals("AreenaRootId", browser.root)
        val root = pb.children(browser, browser.root)
        assertEquals(listOf("Kanavat", "Uusimmat", "Ohjelmat"), root.map { it.description.title.toString() }.take(3))
        val channels = pb.children(browser, "channels")
        // Matched by title prefix, so any extra text after the channel name in the title does not
        // break the lookup.
        val radio = channels.first { it.description.title.toString().startsWith("Radio Yksi") }
        assertTrue(radio.isPlayable)

        pb.serve(AreenaPlayerService::class.java)
        // Playback is asked for by media id with the item's own extras, the path a car takes,
        // rather than through the app's screens.
        MediaControllerCompat(pb.carContext, browser.sessionToken).transportControls.playFromMediaId(radio.mediaId, radio.description.extras)
        assertTrue(pb.until { AreenaApplication.application.boundPlayerService?.isPlaying == true })
    }

    @Test
    fun aChannelTheCarPlayedDoesNotComeBackWhenTheAppLaterPlaysAnother() {
        val browser = pb.connectCar()
        pb.children(browser, browser.root)
        val radio = pb.children(browser, "channels").first { it.description.title.toString().startsWith("Radio Yksi") }
        val service = pb.serve(AreenaPlayerService::class.java)
        val controls = MediaControllerCompat(pb.carContext, browser.sessionToken).transportControls
        controls.playFromMediaId(radio.mediaId, radio.description.extras)
        assertTrue(pb.until { service.isPlaying })
        // The car stops it; the idle player service stops itself after 30 s.
        controls.stop()
        // Advancing the main looper's clock by 31 seconds passes the 30-second idle stop without
        // waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertTrue(pb.until { AreenaApplication.application.boundPlayerService == null })

        // Later the user plays Radio Kaksi in the app, and it stays.
        pb.playInApp(pb.channelCard("ch-radio2"))
        assertTrue(pb.until { service.isPlaying && service.currentMediaInfo?.title == "Radio Kaksi" })
        // Three more seconds are let pass so that anything left from the car's earlier session
        // would have had time to replace the app's choice.
        pb.host.settle(3000)
        assertEquals("Radio Kaksi", service.currentMediaInfo?.title)
    }

    @Test
    fun carSearchFindsAProgram() {
        val found = pb.search(pb.connectCar(), "konsertti")
        assertTrue(found.any { it.description.title.toString() == "Konsertti kesäillassa" })
    }

    @Test
    fun unknownClientsAreRefused() {
        var failed = false
        // Connects from pb.app rather than the car context used above; the test passes only once
        // onConnectionFailed sets the flag.
        val browser = MediaBrowserCompat(pb.app, ComponentName(pb.app, AreenaMediaBrowserService::class.java),
            object : MediaBrowserCompat.ConnectionCallback() { override fun onConnectionFailed() { failed = true } }, null)
        browser.connect()
        assertTrue(pb.until { failed })
    }
}
