package fi.melrivia.areena.appui.fragment

import android.content.Intent
import fi.melrivia.areena.AppHost
import fi.melrivia.areena.AppTestRunner
import fi.melrivia.areena.ui.LaunchActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AppUiListChildFragmentTest {
    @Test
    fun showsTheListsOfTheBottomTabs() {
        org.robolectric.shadows.ShadowLog.stream = System.out
        System.setProperty("standin.log", "true")
        timber.log.Timber.plant(timber.log.Timber.DebugTree())
        val host = AppHost()
        host.start(Intent(RuntimeEnvironment.getApplication(), LaunchActivity::class.java))
        val ok = host.until { "Kanava Yksi" in host.texts() }
        host.texts().forEach { println("TEXT $it") }
        fun dump(v: android.view.View, d: Int) {
            val id = if (v.id > 0) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null
            if (v is androidx.recyclerview.widget.RecyclerView) println("RV " + v.adapter?.javaClass?.name + " count=" + v.adapter?.itemCount + " children=" + v.childCount + " lm=" + v.layoutManager + " " + v.width + "x" + v.height + " layoutReq=" + v.isLayoutRequested + " types=" + (0 until (v.adapter?.itemCount ?: 0)).map { v.adapter!!.getItemViewType(it) } + " kids=" + (0 until v.childCount).map { v.getChildAt(it).let { c -> c.javaClass.simpleName + "@" + v.getChildAdapterPosition(c) + ":" + c.width + "x" + c.height } })
            androidx.databinding.DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(v)?.let { b ->
                println("BIND " + "  ".repeat(d) + b.javaClass.name + " pending=" + b.hasPendingBindings() + " " + generateSequence<Class<*>>(b.javaClass) { it.superclass }.takeWhile { it.name.startsWith("app.") || it.name.startsWith("fi.") }.flatMap { it.declaredFields.asSequence() }.filter { !java.lang.reflect.Modifier.isStatic(it.modifiers) && !android.view.View::class.java.isAssignableFrom(it.type) }.joinToString { f -> f.isAccessible = true; f.name + "=" + f.get(b)?.toString()?.take(40) })
            }
            println("VIEW " + "  ".repeat(d) + v.javaClass.simpleName + " " + id + " " + v.width + "x" + v.height + " vis=" + v.visibility + ((v as? android.widget.TextView)?.text?.let { " '" + it + "'" } ?: ""))
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), d + 1)
        }
        host.stack.map { it.get() }.filterIsInstance<fi.melrivia.areena.appui.activity.AppUiActivity>().forEach { dump(it.window.decorView, 0) }
        assertTrue(ok)
    }
}
