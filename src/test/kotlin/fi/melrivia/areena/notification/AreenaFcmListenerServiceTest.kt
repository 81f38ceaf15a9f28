/*
 * Tests how push messages become notifications. BackgroundHost either pushes a message or hands it
 * straight to AreenaFcmListenerService, and the posted notifications are read through the shadow
 * NotificationManager. Each notification is looked up by the hashCode of a string from the
 * message: the push id for a default message, or the body for a pinpoint one. Analytics events
 * come out of jobs held by the WorkQueueJobScheduler shadow and are found in bg.log. Device
 * registration is checked on the server's devices endpoint after login and after a token change.
 */
package fi.melrivia.areena.notification

import android.app.Notification
import android.app.NotificationManager
import com.google.firebase.messaging.RemoteMessage
import fi.melrivia.areena.BackgroundHost
import fi.melrivia.areena.AppTestRunner
import fi.melrivia.areena.WebPage
import fi.melrivia.areena.WorkQueueJobScheduler
import fi.melrivia.areena.appui.activity.AppUiActivity
import fi.melrivia.areena.ui.activity.AreenaWebViewActivity
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(shadows = [WorkQueueJobScheduler::class])
class AreenaFcmListenerServiceTest {
    private val bg = BackgroundHost()
    private val host = bg.host
    private val base = "http://127.0.0.1:8765"
    /**
     * A getter, so each access reads the current shadow state of the notification manager.
     */
    private val notifications get() = shadowOf(bg.app.getSystemService(NotificationManager::class.java)!!)

    /** FCM creates the service and hands it each message on a worker thread. */
    private fun receive(data: Map<String, String>) {
        // A fresh service for every message; onMessageReceived runs on its own thread, and the
        // wait ends once that thread has finished.
        val service = Robolectric.setupService(AreenaFcmListenerService::class.java)
        val message = RemoteMessage.Builder("sender@fcm.googleapis.com").setData(data).build()
        val worker = thread { service.onMessageReceived(message) }
        assertTrue(host.until { !worker.isAlive })
    }

    @Test
    fun pushShowsTheCardItPointsToAndOpensIt() {
        bg.loadConfig() // the app has run before and keeps its configuration
        // The payload under "default" is JSON with an id and a pointer uri; the title and link
        // checked below must come from what that uri points to.
        bg.push(mapOf("default" to """{"id":"push-1","pointer":{"type":"series","uri":"$base/v1/ui/push-notifications/notifications/s-100.json"}}"""))

        // Waited for because the push is handled asynchronously; the id is the hashCode of the
        // push id "push-1".
        assertTrue(host.until { notifications.getNotification("push-1".hashCode()) != null })
        val notification = notifications.getNotification("push-1".hashCode())
        assertEquals("Saariston vartijat", notification.extras.getString(Notification.EXTRA_TITLE))
        // savedIntent is the intent the PendingIntent wraps, so opening the notification must
        // target AppUiActivity with the item's deep link.
        val open = shadowOf(notification.contentIntent).savedIntent
        assertEquals(AppUiActivity::class.java.name, open.component?.className)
        assertEquals("yleareena://items/s-100", open.dataString)

        // Starting that intent must show the series description, which proves the link leads to
        // the right content.
        host.start(open)
        assertTrue(host.until { host.texts().any { it.contains("Draamasarja rannikkovartioston") } })
    }

    @Test
    fun pinpointMessageShowsItsTextOpensItsLinkAndReportsShowAndDismiss() {
        receive(mapOf("pinpoint.notification.title" to "Uutta", "pinpoint.notification.body" to "Katso nyt",
            "pinpoint.deeplink" to "yleareena://items/p-400"))

        // Read without waiting, because receive returns only after the worker thread ends; the id
        // is the hashCode of the body text.
        val notification = notifications.getNotification("Katso nyt".hashCode())
        assertEquals("Uutta", notification.extras.getString(Notification.EXTRA_TITLE))
        val open = shadowOf(notification.contentIntent).savedIntent
        assertEquals(AppUiActivity::class.java.name, open.component?.className)
        assertEquals("yleareena://items/p-400", open.dataString)
        // The body also travels on the open intent as an extra under its pinpoint key.
        assertEquals("Katso nyt", open.getStringExtra("pinpoint.notification.body"))
        // The "show" event goes out from a job; the swipe-away reaches the legacy service, which reports it.
        bg.jobScheduler.allPendingJobs.forEach { bg.runJob(it.id) }
        // The whole log becomes the failure message, so a missing event shows every line that was
        // logged.
        assertTrue(bg.log.joinToString("\n"), bg.log.any { it.contains("name=[push-notifications-adobe-show]") })
        // Fires the delete intent as a swipe-away would, which must lead to the dismiss event in
        // the log.
        bg.fire(notification.deleteIntent)
        assertTrue(bg.log.any { it.contains("name=[push-notifications-adobe-dismiss]") })
    }

    @Test
    fun messagesWithoutShowableContentShowNothing() {
        // A title with no body, an unrelated key only, and a default payload that is not JSON:
        // none of the three may post a notification.
        receive(mapOf("pinpoint.notification.title" to "Ei tekstiä"))
        receive(mapOf("other" to "value"))
        receive(mapOf("default" to "not json"))
        assertEquals(0, notifications.allNotifications.size)
    }

    @Test
    fun newTokenGetsTheDeviceRegisteredAtLoginAndWhenItChanges() {
        host.startAsReturningUser()
        host.see { "Kanava Yksi" in host.texts() }
        bg.newToken("token-1") // logged out: the app keeps it for the login
        host.click("Siirry ylös")
        host.see { host.click("Login dialog login") }
        host.see { host.top is AreenaWebViewActivity && WebPage(host).url() != null }
        WebPage(host).submit(mapOf("username" to "testi@example.com", "password" to "salasana"))
        // Polls the devices endpoint until it lists this token paired with the logged-in user's
        // id.
        fun registered(token: String) = host.until { bg.server("/v1/ui/push-notifications/devices").contains("\"token\":\"$token\",\"userId\":\"u-1001\"") }
        assertTrue(registered("token-1"))

        // A token that changes while logged in must be registered again for the same user.
        bg.newToken("token-2")
        assertTrue(registered("token-2"))
    }
}
