/*
 * Opens an item by deep link as a returning user, taps share, and picks the app's own copy-link
 * target in the system chooser through DeviceHost. It then reads the clipboard, expecting the
 * item's share text, and checks that the copy target did not stay on screen.
 */
package fi.melrivia.areena.feature

import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import fi.melrivia.areena.AppHost
import fi.melrivia.areena.AppTestRunner
import fi.melrivia.areena.DeviceHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class CopyToClipboardActivityTest {
    @Test
    fun copyLinkInTheShareChooserPutsTheLinkOnTheClipboard() {
        val host = AppHost()
        val device = DeviceHost(host)
        host.startAsReturningUser()
        host.see { "Kanava Yksi" in host.texts() }
        host.start(Intent(Intent.ACTION_VIEW, Uri.parse("yleareena://items/p-400")))
        host.see { "95 min" in host.texts() && "[Favorite add]" in host.texts() }
        assertTrue(host.click("Action share"))
        host.settle()
        // host.settle lets the app finish opening the chooser, and device.step advances the device
        // side before the choice is run.
        device.step()
        // The user picks the app's own target in the chooser the app opened.
        device.run("choose", "Copy link")
        host.settle()
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)!!
        // The copied text must be exactly the share text built for p-400.
        assertEquals("Watch: http://127.0.0.1:8765/share/p-400", clipboard.primaryClip?.getItemAt(0)?.text)
        // The copy target must not remain on top once the link is copied.
        assertTrue(host.top !is CopyToClipboardActivity)
    }
}
