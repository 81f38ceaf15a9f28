package fi.melrivia.areena

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import fi.melrivia.areena.ui.LaunchActivity
import fi.melrivia.standin.StandInServer
import java.io.File
import java.io.FileOutputStream
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command (not a test: surefire does not pick this name up). Runs the app in Robolectric from its
 * launcher activity through its own Application, with the stand-in server on 127.0.0.1:8765, and does the host's part:
 * after each step it prints the visible texts of the screen and saves a PNG of it, then takes one action from standard
 * input: `click <text or id>`, `type <text>`, `enter`, `back`, `open <uri>`, `intent <action> [key=value ...]`,
 * `wait <ms>`, `quit`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartApp {
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val top get() = stack.lastOrNull()?.get()
    private val png = File(System.getProperty("start.png", "target/screen.png"))

    @Test
    fun run() {
        val server = try { StandInServer.start(8765) } catch (e: Exception) { null }
        start(Intent(RuntimeEnvironment.getApplication(), LaunchActivity::class.java))
        val input = System.`in`.bufferedReader()
        while (true) {
            settle(1500)
            show()
            print("> ")
            val line = input.readLine()?.trim() ?: break
            val (cmd, arg) = line.split(" ", limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            try {
                when (cmd) {
                    "quit" -> break
                    "click" -> if (!click(arg)) println("no view with text or id '$arg'")
                    "type" -> type(arg)
                    "enter" -> (focusedEdit() ?: println("no text field").let { null })?.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
                    "back" -> top?.onBackPressed()
                    "open" -> start(Intent(Intent.ACTION_VIEW, Uri.parse(arg)))
                    "intent" -> start(Intent(arg.substringBefore(" ")).apply {
                        arg.split(" ").drop(1).forEach { putExtra(it.substringBefore("="), it.substringAfter("=")) }
                    })
                    "wait" -> settle(arg.toLongOrNull() ?: 1000)
                    "" -> {}
                    else -> println("unknown command: $cmd")
                }
            } catch (e: Throwable) {
                println("error: $e")
            }
        }
        server?.stop()
    }

    /** Starts an activity as the platform would: explicit, else resolved from the manifest's filters. */
    private fun start(intent: Intent) {
        val app = RuntimeEnvironment.getApplication()
        val cls = intent.component?.className ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
        if (cls == null) { println("no activity handles $intent"); return }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(cls) as Class<out Activity>
        stack.add(Robolectric.buildActivity(type, intent).setup())
    }

    /** Lets the main looper and the app's background work run for a while, following started and finished activities. */
    private fun settle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        do {
            shadowOf(Looper.getMainLooper()).idle()
            val started = top?.let { shadowOf(it).nextStartedActivity } ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            if (started != null) start(started)
            while (stack.isNotEmpty() && (top!!.isFinishing || top!!.isDestroyed)) {
                stack.removeAt(stack.size - 1).pause().stop().destroy()
                stack.lastOrNull()?.restart()?.resume()
            }
            Thread.sleep(50)
        } while (System.currentTimeMillis() < end)
    }

    private fun roots(): List<View> {
        val wm = WindowManagerGlobal.getInstance()
        return wm.viewRootNames.mapNotNull { wm.getRootView(it) }.filter { it.isShown }
    }

    private fun views(v: View): Sequence<View> = sequence {
        yield(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(views(v.getChildAt(i)))
    }

    private fun semantics(v: View): List<SemanticsNode> {
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        return (v as? ViewRootForTest)?.semanticsOwner?.let { all(it.rootSemanticsNode) } ?: emptyList()
    }

    private fun label(n: SemanticsNode): String = (n.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }
        ?: "") + (n.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ") ?: "")

    private fun idName(v: View) = if (v.id > 0) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null

    private fun show() {
        val activity = top ?: run { println("(no activity)"); return }
        println("== ${activity.javaClass.simpleName}")
        for (root in roots()) for (v in views(root)) {
            if (!v.isShown) continue
            if (v is TextView && v.text.isNotBlank()) println((if (v.isClickable || v is EditText) "[${v.text}]" else v.text.toString()).replace('\n', ' '))
            else if (v.isClickable && v.contentDescription != null) println("[${v.contentDescription}]")
            semantics(v).map { label(it) to (it.config.getOrNull(SemanticsActions.OnClick) != null) }
                .filter { it.first.isNotBlank() }.forEach { (t, c) -> println(if (c) "[$t]" else t) }
        }
        val root = activity.window.decorView
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            png.parentFile?.mkdirs()
            FileOutputStream(png).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("(screen saved to $png)")
        }
    }

    private fun click(what: String): Boolean {
        for (root in roots().reversed()) {
            for (v in views(root)) {
                if (!v.isShown) continue
                val text = (v as? TextView)?.text?.toString()
                if (text == what || v.contentDescription?.toString() == what || idName(v) == what) {
                    var c: View? = v
                    while (c != null && !c.isClickable) c = c.parent as? View
                    (c ?: v).performClick()
                    return true
                }
                semantics(v).firstOrNull { label(it) == what || label(it).contains(what) }?.let { n ->
                    var node: SemanticsNode? = n
                    while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
                    node?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke()
                    return node != null
                }
            }
        }
        return false
    }

    private fun focusedEdit(): EditText? = roots().flatMap { views(it).toList() }.filterIsInstance<EditText>()
        .filter { it.isShown }.let { edits -> edits.firstOrNull { it.hasFocus() } ?: edits.firstOrNull() }

    private fun type(text: String) {
        focusedEdit()?.let { it.requestFocus(); it.setText(text); return }
        for (root in roots()) for (v in views(root)) semantics(v)
            .firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null }
            ?.let { it.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text)); return }
        println("no text field")
    }
}
