package fi.melrivia.areena.auto

import android.content.ComponentName
import android.content.ContextWrapper
import android.os.Bundle
import android.os.Process
import android.support.v4.media.MediaBrowserCompat
import fi.melrivia.areena.AppTestRunner
import fi.melrivia.areena.AreenaApplication
import fi.melrivia.areena.PlaybackHost
import fi.melrivia.areena.RealTimeAudioTrack
import fi.melrivia.areena.SystemMediaSessions
import fi.melrivia.areena.player.AreenaPlayerService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
@Config(shadows = [RealTimeAudioTrack::class])
class AreenaMediaBrowserServiceTest {
    private val pb = PlaybackHost()

    /** The car's media app: a browser client under its own package, as Android Auto connects. */
    private val car = "com.google.android.projection.gearhead"

    private fun connectCar(): MediaBrowserCompat {
        shadowOf(pb.app.packageManager).setPackagesForUid(Process.myUid(), pb.app.packageName, car)
        val client = object : ContextWrapper(pb.app) { override fun getPackageName() = car }
        val browser = MediaBrowserCompat(client, ComponentName(pb.app, AreenaMediaBrowserService::class.java),
            MediaBrowserCompat.ConnectionCallback(), null)
        browser.connect()
        assertTrue(pb.until { browser.isConnected })
        return browser
    }

    private fun children(browser: MediaBrowserCompat, parentId: String): List<MediaBrowserCompat.MediaItem> {
        var items: List<MediaBrowserCompat.MediaItem>? = null
        browser.subscribe(parentId, object : MediaBrowserCompat.SubscriptionCallback() {
            override fun onChildrenLoaded(parentId: String, children: MutableList<MediaBrowserCompat.MediaItem>) { items = children }
        })
        assertTrue(pb.until { items != null })
        return items!!
    }

    @Test
    fun carBrowsesTheChannelsAndPlaysOneThroughTheMediaSession() {
        val browser = connectCar()
        assertEquals("AreenaRootId", browser.root)
        val root = children(browser, browser.root)
        assertEquals(listOf("Kanavat", "Uusimmat", "Ohjelmat"), root.map { it.description.title.toString() }.take(3))
        val channels = children(browser, "channels")
        val radio = channels.first { it.description.title.toString().startsWith("Radio Yksi") }
        assertTrue(radio.isPlayable)

        pb.serve(AreenaPlayerService::class.java)
        // The car's controller asks the session (browser.sessionToken) to play the item; the system hands it to the session.
        SystemMediaSessions.deliver("onPlayFromMediaId", radio.mediaId, radio.description.extras ?: Bundle(), caller = car)
        assertTrue(pb.until { AreenaApplication.application.playerService2?.isPlaying == true })
    }

    @Test
    fun carSearchFindsAProgram() {
        val browser = connectCar()
        var found: List<MediaBrowserCompat.MediaItem>? = null
        browser.search("konsertti", null, object : MediaBrowserCompat.SearchCallback() {
            override fun onSearchResult(query: String, extras: Bundle?, items: MutableList<MediaBrowserCompat.MediaItem>) { found = items }
        })
        assertTrue(pb.until { found != null })
        assertTrue(found!!.any { it.description.title.toString() == "Konsertti kesäillassa" })
    }

    @Test
    fun unknownClientsAreRefused() {
        var failed = false
        val browser = MediaBrowserCompat(pb.app, ComponentName(pb.app, AreenaMediaBrowserService::class.java),
            object : MediaBrowserCompat.ConnectionCallback() { override fun onConnectionFailed() { failed = true } }, null)
        browser.connect()
        assertTrue(pb.until { failed })
    }
}
