package fi.melrivia.areena

import android.app.Activity
import android.app.Instrumentation
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.Rect
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.preference.PreferenceManager
import android.os.SystemClock
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.view.accessibility.AccessibilityNodeInfo
import android.view.accessibility.AccessibilityNodeProvider
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import fi.melrivia.areena.util.CookieUtils
import fi.melrivia.standin.StandInServer
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import java.util.concurrent.Executor
import kotlin.coroutines.ContinuationInterceptor
import org.joda.time.DateTime
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowInstrumentation

/**
 * The host's part, shared by the start command (StartApp) and the tests: the stand-in server on 127.0.0.1:8765 (the
 * port the app's resources name), starting activities as the platform would, letting the main looper and the app's
 * background work run, and reading, clicking and typing on what is on screen (views and Compose semantics).
 */
class AppHost {
    val stack = ArrayList<ActivityController<out Activity>>()
    val top: Activity? get() = stack.lastOrNull()?.get()
    /** Activity intents the app started that no activity of its own takes (other apps': a chooser, a browser, settings). */
    val outside = ArrayList<Intent>()
    val services: HostServices get() = Shadow.extract(ShadowInstrumentation.getInstrumentation())

    init {
        server
        // Frames run as the clock advances, so an endless animation doesn't keep the looper busy forever.
        ShadowChoreographer.setPaused(true)
        unstickComposeDispatcher()
    }

    /**
     * Compose's main-thread dispatcher is one object for the JVM. A dispatch it scheduled during an earlier test of the
     * class was dropped when Robolectric cleared the looper, yet it still counts it as scheduled and never schedules
     * again: coroutines of the composition (LaunchedEffect, animations) would not run in this test. Drops the earlier
     * test's tasks and clears the marks.
     */
    private fun unstickComposeDispatcher() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
        synchronized(field("lock").get(dispatcher)) {
            (field("toRunTrampolined").get(dispatcher) as MutableCollection<*>).clear()
            (field("toRunOnFrame").get(dispatcher) as MutableCollection<*>).clear()
            field("scheduledTrampolineDispatch").setBoolean(dispatcher, false)
            field("scheduledFrameDispatch").setBoolean(dispatcher, false)
        }
    }

    /**
     * Starts an activity as the platform would: explicit, else resolved from the manifest's filters. It joins the app's
     * one task (so it is the task root only when nothing else runs); FLAG_ACTIVITY_CLEAR_TOP finishes the activities
     * above a running one of its class, and a single-top one (launch mode or flag) already on top gets the intent in
     * onNewIntent instead of a second instance.
     */
    fun start(intent: Intent): Activity? {
        val app = RuntimeEnvironment.getApplication()
        val cls = (intent.component ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.let { ComponentName(it.packageName, it.name) })
            ?.takeIf { it.packageName == app.packageName }?.className ?: return null
        val launchMode = runCatching { app.packageManager.getActivityInfo(ComponentName(app, cls), 0).launchMode }.getOrNull()
        val singleTop = launchMode == ActivityInfo.LAUNCH_SINGLE_TOP || intent.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0
        val running = if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0) stack.indexOfLast { it.get().javaClass.name == cls } else -1
        if (running >= 0 && running < stack.size - 1) {
            stack.removeAt(stack.size - 1).pause().stop().destroy()
            while (stack.size > running + 1) stack.removeAt(stack.size - 1).destroy()
            if (singleTop) {
                stack[running].newIntent(intent).restart().resume()
                return top
            }
            stack.removeAt(running).destroy()
        } else if (running >= 0 && !singleTop) {
            stack.removeAt(running).pause().stop().destroy()
        }
        if (singleTop && top?.javaClass?.name == cls) {
            stack.last().pause().newIntent(intent).resume()
            return top
        }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(cls) as Class<out Activity>
        stack.lastOrNull()?.takeIf { (it.get() as? LifecycleOwner)?.lifecycle?.currentState != Lifecycle.State.CREATED }?.pause()?.stop()
        val controller = Robolectric.buildActivity(type, intent)
        shadowOf(controller.get()).setIsTaskRoot(stack.isEmpty())
        stack.add(controller.setup())
        return top
    }

    /** Starts the app from its launcher as a returning user: consent given, the login tutorial seen today. */
    fun startAsReturningUser(): Activity? {
        val app = RuntimeEnvironment.getApplication()
        CookieUtils.saveYleConsent("v3|personalization|development|embedded_social_media", DateTime().plusMonths(12).millis, true)
        @Suppress("DEPRECATION")
        PreferenceManager.getDefaultSharedPreferences(app).edit().putLong("pref_login_tutorial_last_show_stamp", DateTime().millis).commit()
        return start(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName))
    }

    /** Lets the main looper and the app's background work run for [ms], following started and finished activities. */
    fun settle(ms: Long = 1500) {
        val end = System.currentTimeMillis() + ms
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            services.deliverStarts()
            val started = top?.let { shadowOf(it).nextStartedActivity } ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            if (started != null && start(started) == null) outside += started
            while (stack.isNotEmpty() && (top!!.isFinishing || top!!.isDestroyed)) {
                stack.removeAt(stack.size - 1).pause().stop().destroy()
                stack.lastOrNull()?.restart()?.resume()
            }
            // One that started another and then finished is already stopped under it.
            stack.dropLast(1).filter { it.get().isFinishing || it.get().isDestroyed }.forEach {
                stack.remove(it)
                if (!it.get().isDestroyed) it.destroy()
            }
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
    }

    /** Closes every activity, as leaving the app would; the process (and its singletons) stays. */
    fun finishAll() {
        stack.removeLastOrNull()?.pause()?.stop()?.destroy()
        while (stack.isNotEmpty()) stack.removeAt(stack.size - 1).destroy()
        // What the closed activities asked to start goes with them (else it would open on the next start).
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) continue
    }

    /** Waits until [condition] holds; failing, tells what is on screen. */
    fun see(condition: () -> Boolean) {
        val held = until(30_000, condition)
        org.junit.Assert.assertTrue("${top?.javaClass?.simpleName}: ${texts()}", held)
    }

    /** Settles until [condition] holds, for at most [ms]. */
    fun until(ms: Long = 15000, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            settle(100)
            if (condition()) return true
        }
        return false
    }

    fun roots(): List<View> {
        val wm = WindowManagerGlobal.getInstance()
        return wm.viewRootNames.mapNotNull { wm.getRootView(it) }.filter { it.isShown }
    }

    /** Whether [root] can be seen and touched: not a window of an activity that another one has stopped. */
    fun onScreen(root: View): Boolean {
        val owner = stack.map { it.get() }.firstOrNull { it.window?.peekDecorView() === root }
            ?: generateSequence(root.context) { (it as? ContextWrapper)?.baseContext }.filterIsInstance<Activity>().firstOrNull()
        return owner == null || owner === top || (owner as? LifecycleOwner)?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) == true
    }

    /**
     * [v] and the views in it, in the order they are drawn: a group's children by its drawing order (where it can tell
     * it outside drawing: ViewPager's is built while it draws), then by z.
     */
    fun views(v: View): Sequence<View> = sequence {
        yield(v)
        if (v is ViewGroup) for (c in (0 until v.childCount).map { v.getChildAt(runCatching { v.getChildDrawingOrder(it) }.getOrDefault(it)) }.sortedBy { it.z }) yieldAll(views(c))
    }

    /**
     * The shown views of [root]. [onTop]: only what the user sees on top, leaving out the views of a fragment that a
     * later-drawn fragment's opaque view covers whole (the app adds a page's fragment over the one before it), less the
     * views of that covering fragment itself, and the views of a removed fragment that stay only for its exit animation
     * (which ends only as the screen is drawn).
     */
    private fun shown(root: View, onTop: Boolean): List<View> {
        val shown = views(root).filter { it.isShown }.toList()
        if (!onTop) return shown
        val (fragments, leaving) = shown.filter { it.getTag(androidx.fragment.R.id.fragment_container_view_tag) != null }
            .partition { (it.getTag(androidx.fragment.R.id.fragment_container_view_tag) as Fragment).let { f -> f.isAdded && !f.isRemoving } }
        val rects = fragments.map { f -> Rect().takeIf { f.getGlobalVisibleRect(it) } }
        val opaque = HashMap<View, Boolean>()
        val covers = fragments.indices.associate { i ->
            fragments[i] to fragments.indices.filter { j ->
                j > i && rects[i] != null && rects[j]?.contains(rects[i]!!) == true && opaque.getOrPut(fragments[j]) { fragments[j].background?.opacity == PixelFormat.OPAQUE || drawnOpaque(fragments[j]) } &&
                    generateSequence(fragments[j]) { it.parent as? View }.all { it.alpha >= 1f }
            }.map { fragments[it] }
        }
        return shown.filter { v ->
            val around = generateSequence(v) { it.parent as? View }.toSet()
            around.none { f -> f in leaving || covers[f].orEmpty().any { it !in around } }
        }
    }

    /** Whether [v] as drawn paints all of its area (a Compose page paints its own background, its view has none). */
    private fun drawnOpaque(v: View): Boolean {
        if (v.width <= 0 || v.height <= 0) return false
        val bitmap = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        v.draw(Canvas(bitmap))
        val pixels = IntArray(v.width * v.height).also { bitmap.getPixels(it, 0, v.width, 0, 0, v.width, v.height) }
        return pixels.all { it ushr 24 == 0xFF }
    }

    private fun semantics(v: View): List<SemanticsNode> {
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        return (v as? ViewRootForTest)?.semanticsOwner?.let { all(it.unmergedRootSemanticsNode) } ?: emptyList()
    }

    private fun label(n: SemanticsNode): String = listOfNotNull(
        n.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text },
        n.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")
    ).joinToString(" ")

    /**
     * The virtual views an accessibility service sees in [v] on screen (the day cells a month view draws), by id;
     * a Compose view's are its semantics (see semantics).
     */
    private fun virtual(v: View): Map<Int, AccessibilityNodeInfo> {
        val p = v.takeIf { it !is ViewRootForTest && it.getGlobalVisibleRect(Rect()) }?.accessibilityNodeProvider ?: return emptyMap()
        val host = p.createAccessibilityNodeInfo(AccessibilityNodeProvider.HOST_VIEW_ID) ?: return emptyMap()
        return (0 until host.childCount).map { AccessibilityNodeInfo.getVirtualDescendantId(host.getChildId(it)) }
            .mapNotNull { id -> p.createAccessibilityNodeInfo(id)?.let { id to it } }.toMap()
    }

    private fun idName(v: View) = if (v.id > 0) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null

    /**
     * The visible texts, top window last; a clickable one in [brackets]. [onScreen]: only what the user sees, leaving out
     * stopped activities' windows and covered fragments (see shown).
     */
    fun texts(onScreen: Boolean = false): List<String> {
        val out = ArrayList<String>()
        for (root in roots().filter { !onScreen || onScreen(it) }) for (v in shown(root, onScreen)) {
            if (v is TextView && v.text.isNotBlank()) {
                out += (if (v.isClickable || v is EditText) "[${v.text}]" else v.text.toString()).replace('\n', ' ')
            } else if (v.isClickable && !v.contentDescription.isNullOrBlank()) {
                out += "[${v.contentDescription}]"
            }
            for (n in semantics(v)) {
                val t = label(n)
                if (t.isNotBlank()) out += if (n.config.getOrNull(SemanticsActions.OnClick) != null) "[$t]" else t
            }
            for (n in virtual(v).values) if (!n.text.isNullOrBlank()) out += if (AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK in n.actionList) "[${n.text}]" else n.text.toString()
        }
        return out
    }

    fun screenshot(file: File) {
        val root = top?.window?.decorView ?: return
        if (root.width <= 0 || root.height <= 0) return
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        // The windows over it (dialogs, bottom sheets, popups) where the window manager places them, by their gravity, over their dim.
        for (w in roots().filter { w -> w !== root && onScreen(w) && stack.none { it.get().window?.peekDecorView() === w } }) {
            val lp = w.layoutParams as? WindowManager.LayoutParams ?: continue
            if (lp.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) canvas.drawColor(Color.argb((lp.dimAmount * 255).toInt(), 0, 0, 0))
            val at = Rect().also { Gravity.apply(lp.gravity, w.width, w.height, Rect(0, 0, root.width, root.height), lp.x, lp.y, it) }
            canvas.save()
            canvas.translate(at.left.toFloat(), at.top.toFloat())
            w.draw(canvas)
            canvas.restore()
        }
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Clicks the view, virtual view (see virtual) or Compose node on top (see shown) whose text, content description or id name is [what]. */
    fun click(what: String): Boolean {
        for (root in roots().filter { onScreen(it) }.reversed()) {
            for (v in shown(root, onTop = true)) {
                val text = (v as? TextView)?.text?.toString()
                if (text == what || v.contentDescription?.toString() == what || idName(v) == what) {
                    var c: View? = v
                    while (c != null && !c.isClickable && c.parent !is AdapterView<*>) c = c.parent as? View
                    // A list's row (a popup menu's item) is tapped through its list, as its touch would be.
                    val list = c?.parent as? AdapterView<*>
                    if (c != null && !c.isClickable && list != null) list.getPositionForView(c).let { list.performItemClick(c, it, list.getItemIdAtPosition(it)) }
                    // Nothing there takes clicks: a finger's tap at its centre, through the window (a touch listener's).
                    else if (c == null && !v.hasOnClickListeners()) IntArray(2).also { v.getLocationInWindow(it) }.let { tap(root, it[0] + v.width / 2f, it[1] + v.height / 2f) }
                    else (c ?: v).performClick()
                    return true
                }
                val cell = virtual(v).entries.firstOrNull { it.value.text?.toString() == what || it.value.contentDescription?.toString() == what }
                if (cell != null && v.accessibilityNodeProvider.performAction(cell.key, AccessibilityNodeInfo.ACTION_CLICK, null)) return true
                val node = semantics(v).firstOrNull { label(it) == what } ?: semantics(v).firstOrNull { label(it).contains(what) }
                if (node != null) {
                    var n: SemanticsNode? = node
                    while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
                    n?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke() ?: continue
                    return true
                }
            }
        }
        return false
    }

    /** Drags a finger down the top activity's window, from 30 % to 80 % of its height (pull to refresh). */
    fun swipeDown() {
        val root = top?.window?.decorView ?: return
        drag(root, 0.3f, 0.8f)
        // The view animations the release starts (the refresh spinner's) end on Robolectric's animation runner, but the
        // view's onAnimationEnd, which the platform calls while drawing and SwipeRefreshLayout starts its refresh from,
        // never comes (nothing is drawn): call it as the drawing would once each has ended.
        val animated = views(root).filter { it.animation != null }.toList()
        fun ended(v: View) = v.animation == null || v.animation.hasEnded()
        until(3000) { animated.all { ended(it) } }
        val onAnimationEnd = View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }
        animated.filter { ended(it) }.forEach { onAnimationEnd.invoke(it) }
    }

    /** Drags a finger up the top activity's window, from 80 % to 30 % of its height (scrolls a list on). */
    fun swipeUp() {
        drag(top?.window?.decorView ?: return, 0.8f, 0.3f)
    }

    /**
     * A finger's drag along the middle of [root] from [from] to [to] (fractions of its height), in ten moves, held still
     * before it lifts (the page moves by the drag, without a fling).
     */
    private fun drag(root: View, from: Float, to: Float) {
        val x = root.width / 2f
        val start = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float, t: Long) = MotionEvent.obtain(start, start + t, action, x, y, 0).also {
            root.dispatchTouchEvent(it)
            it.recycle()
        }
        touch(MotionEvent.ACTION_DOWN, root.height * from, 0)
        for (i in 1..10) touch(MotionEvent.ACTION_MOVE, root.height * (from + (to - from) * i / 10), 16L * i)
        touch(MotionEvent.ACTION_MOVE, root.height * to, 400)
        touch(MotionEvent.ACTION_UP, root.height * to, 400)
    }

    private fun tap(root: View, x: Float, y: Float) {
        val start = SystemClock.uptimeMillis()
        for ((action, t) in listOf(MotionEvent.ACTION_DOWN to 0L, MotionEvent.ACTION_UP to 50L))
            MotionEvent.obtain(start, start + t, action, x, y, 0).also { root.dispatchTouchEvent(it); it.recycle() }
    }

    fun focusedEdit(): EditText? = roots().flatMap { views(it).toList() }.filterIsInstance<EditText>()
        .filter { it.isShown }.let { edits -> edits.firstOrNull { it.hasFocus() } ?: edits.firstOrNull() }

    fun type(text: String): Boolean {
        focusedEdit()?.let { it.requestFocus(); it.setText(text); return true }
        for (root in roots()) for (v in views(root)) semantics(v)
            .firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null }
            ?.let { it.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text)); return true }
        return false
    }

    companion object {
        /**
         * One stand-in server for the whole JVM (the app's resources name its port). While another JVM (another test run)
         * holds the port, this one waits for it: talking to that JVM's server would mix the two runs' state.
         */
        val server: StandInServer? by lazy {
            val end = System.currentTimeMillis() + 20 * 60_000
            var started: StandInServer? = null
            while (started == null && System.currentTimeMillis() < end) {
                started = try { StandInServer.start(8765) } catch (e: java.net.BindException) { null }
                if (started == null) {
                    if (System.currentTimeMillis() + 20 * 60_000 - end < 2500) System.err.println("port 8765 is taken (another test run?): waiting for it")
                    Thread.sleep(2000)
                }
            }
            started
        }
    }
}

/**
 * The system's part in running the app's own services (those its manifest declares), named in robolectric.properties:
 * a service is created once, on its first bind or start; a bind gets the service's component and its binder (onBind
 * once per intent) in onServiceConnected, posted to the main looper as the system does; the intents it was started
 * with reach onStartCommand as the host settles (AppHost.settle). Robolectric's own bindService connects with a null
 * component and binder.
 */
@Implements(Instrumentation::class)
class HostServices : ShadowInstrumentation() {
    private val app get() = RuntimeEnvironment.getApplication()
    /** The created services by class name. */
    val created = HashMap<String, ServiceController<out Service>>()
    private val binders = HashMap<Pair<Service, Intent.FilterComparison>, IBinder?>()
    private val bound = HashSet<ServiceConnection>()
    private var startId = 0

    // The system calls onServiceDisconnected only when a bound service's process dies, not on unbindService.
    init { setUnbindServiceCallsOnServiceDisconnected(false) }

    private fun declared(intent: Intent) = app.packageManager.resolveService(intent, 0)?.serviceInfo?.takeIf { it.packageName == app.packageName }

    /** The service [intent] names, created as for its first start or bind; null when the app declares none such. */
    fun service(intent: Intent): ServiceController<out Service>? {
        val name = declared(intent)?.name ?: return null
        @Suppress("UNCHECKED_CAST")
        return created.getOrPut(name) { Robolectric.buildService(Class.forName(name) as Class<out Service>, intent).create() }
    }

    /** Delivers the intents the app started its services with to their onStartCommand. */
    fun deliverStarts() {
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: break
            service(intent)?.withIntent(intent)?.startCommand(0, ++startId)
        }
    }

    override fun bindService(intent: Intent, conn: ServiceConnection, flags: Int) =
        bindService(intent, flags, Executor { Handler(Looper.getMainLooper()).post(it) }, conn)

    override fun bindService(intent: Intent, flags: Int, executor: Executor, conn: ServiceConnection): Boolean {
        val info = declared(intent) ?: return super.bindService(intent, flags, executor, conn)
        if (flags and Context.BIND_AUTO_CREATE == 0 && info.name !in created) return true
        bound += conn
        Handler(Looper.getMainLooper()).post {
            val service = service(intent)!!.get()
            val binder = binders.getOrPut(service to Intent.FilterComparison(intent)) { service.onBind(intent) }
            val component = ComponentName(info.packageName, info.name)
            executor.execute { if (conn in bound) if (binder != null) conn.onServiceConnected(component, binder) else conn.onNullBinding(component) }
        }
        return true
    }

    override fun unbindService(conn: ServiceConnection) {
        bound -= conn
        super.unbindService(conn)
    }
}
