package fi.melrivia.areena

import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import fi.melrivia.areena.ui.LaunchActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command (not a test: surefire does not pick this name up). Runs the app in Robolectric from its
 * launcher activity through its own Application, with the stand-in server on 127.0.0.1:8765. After each step it
 * prints the visible texts of the screen and saves a PNG of it, then takes one action from standard input:
 * `click <text or id>` (else the web page's element with that id or placeholder: see WebPage), `type <text>`, `enter`, `back`, `pull` (drag down: refresh), `scroll` (drag up), `open <uri>`, `intent <action> [key=value ...]`,
 * `wait <ms>`, `login <email> <password>` (the login web page's part: see WebPage), `quit`.
 * `cast` / `cast end`: the user picks the stand-in Cast device in the cast dialog / stops casting (host.CastReceiverDevice).
 * The device's part (push, token, notification, time, reboot, network, widget, car, choose, allow, suggest) and what it prints: see DeviceHost.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", shadows = [RealTimeAudioTrack::class, SystemMediaSessions::class, WorkQueueJobScheduler::class,
    SystemTransportControls::class])
class StartApp {
    @Test
    fun run() {
        val host = AppHost()
        val png = File(System.getProperty("start.png", "target/screen.png"))
        host.start(Intent(RuntimeEnvironment.getApplication(), LaunchActivity::class.java))
        val input = System.`in`.bufferedReader()
        val device = DeviceHost(host)
        val page = WebPage(host)
        while (true) {
            host.settle()
            device.step()
            page.runScript()?.let { println("(web page posted the chat message: $it)") }
            // A screen still rendering or loading: on until its texts (clocks aside) stay the same for 1 s, for at most 20 s more.
            fun key(texts: List<String>) = texts.map { it.filterNot(Char::isDigit) }
            var texts = host.texts(onScreen = true)
            var same = 0
            val end = System.currentTimeMillis() + 20_000
            while (same < 2 && System.currentTimeMillis() < end) {
                host.settle(500)
                val before = texts
                texts = host.texts(onScreen = true)
                same = if (texts.isNotEmpty() && key(texts) == key(before)) same + 1 else 0
            }
            println("== ${host.top?.javaClass?.simpleName ?: "(no activity)"}")
            texts.forEach { println(it) }
            // Robolectric's WebView draws no page: the address the app loaded into one on screen stands for it.
            host.roots().filter(host::onScreen).flatMap { host.views(it).filter { it is WebView && it.isShown } }
                .mapNotNull { shadowOf(it as WebView).lastLoadedUrl }.forEach { println("(web page: $it)") }
            host.screenshot(png)
            println("(screen saved to $png)")
            print("> ")
            val line = input.readLine()?.trim() ?: break
            val (cmd, arg) = line.split(" ", limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            try {
                when (cmd) {
                    "quit" -> break
                    "click" -> if (!host.click(arg) && !page.tap(arg)) println("no view with text or id '$arg'")
                    "type" -> if (!host.type(arg)) println("no text field")
                    "enter" -> host.focusedEdit()?.onEditorAction(EditorInfo.IME_ACTION_SEARCH) ?: println("no text field")
                    // Back goes to the window on top: a dialog shown over the activity takes it first, a popup window (a sub-window:
                    // a menu's, e.g. the overflow's submenu) gets the key as the focused window.
                    "back" -> org.robolectric.shadows.ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.window?.decorView === host.roots().lastOrNull() }
                        ?.onBackPressed() ?: host.roots().lastOrNull()?.takeIf { (it.layoutParams as? WindowManager.LayoutParams)?.type in WindowManager.LayoutParams.FIRST_SUB_WINDOW..WindowManager.LayoutParams.LAST_SUB_WINDOW }
                        ?.let { w -> listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { w.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) } } ?: host.top?.onBackPressed()
                    "pull" -> host.swipeDown()
                    "scroll" -> host.swipeUp()
                    "open" -> host.start(Intent(Intent.ACTION_VIEW, Uri.parse(arg))) ?: println("no activity handles $arg")
                    "intent" -> host.start(Intent(arg.substringBefore(" ")).apply {
                        arg.split(" ").drop(1).forEach { putExtra(it.substringBefore("="), it.substringAfter("=")) }
                    }) ?: println("no activity handles $arg")
                    "wait" -> host.settle(arg.toLongOrNull() ?: 1000)
                    "cast" -> if (arg == "end") fi.melrivia.areena.host.CastReceiverDevice.endSession() else fi.melrivia.areena.host.CastReceiverDevice.startSession()
                    "login" -> page.submit(mapOf("username" to arg.substringBefore(" "), "password" to arg.substringAfter(" ")))
                        .let { if (it < 0) println("no web view on screen") else println("login page answered $it") }
                    "" -> {}
                    else -> if (!device.run(cmd, arg)) println("unknown command: $cmd")
                }
            } catch (e: Throwable) {
                println("error: $e"); e.printStackTrace(System.out)
            }
        }
    }
}
