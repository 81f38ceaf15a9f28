package fi.melrivia.areena.user

import android.content.Intent
import android.webkit.CookieManager
import android.webkit.WebView
import app.di.AreenaComponent
import fi.melrivia.areena.AppHost
import fi.melrivia.areena.AppTestRunner
import fi.melrivia.areena.ComponentHolder
import fi.melrivia.areena.appui.activity.RequireUserLoginActivity
import fi.melrivia.areena.ui.LaunchActivity
import fi.melrivia.areena.util.Utils
import fi.melrivia.areena.webview.JavascriptNativeBridgeInterface
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.flow.first
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class ScratchUserTest {
    @Test
    fun explore() {
        val host = AppHost()
        val app = RuntimeEnvironment.getApplication()
        val graph = ComponentHolder.getComponent() as AreenaComponent
        host.start(Intent(app, LaunchActivity::class.java))
        runCatching { host.until(20000) { graph.configurationManagerProvider.get().isLoaded() } }.onFailure { println("X1 $it") }
        println("X loaded=${graph.configurationManagerProvider.get().isLoaded()} stack=${host.stack.map { it.get().javaClass.simpleName }}")
        println("X loginurl=${Utils.tunnusLoginUrl}")
        host.stack.clear()
        runCatching { host.start(Intent(app, RequireUserLoginActivity::class.java)); host.settle(2000) }.onFailure { println("X2 $it"); it.printStackTrace(System.out) }
        host.texts().forEach { println("T $it") }
        val keys = host.texts()
        runCatching { println("X click=" + host.click("Consent dialog continue button")); host.settle(2000); host.texts().forEach { println("T2 $it") }; println("X click2=" + host.click("Login short")); host.settle(2000) }.onFailure { println("X3 $it"); it.printStackTrace(System.out) }
        println("X texts2=${host.texts()} top=${host.top?.javaClass?.simpleName}")
        val web = host.roots().flatMap { host.views(it).toList() }.filterIsInstance<WebView>().firstOrNull()
        println("X web=$web url=${web?.let { shadowOf(it).lastLoadedUrl }}")
        if (web != null) {
            println("X submit=" + fi.melrivia.areena.WebPage(host).submit(mapOf("username" to "testi@example.com", "password" to "salasana")))
            host.until(10000) { graph.currentUserProvider.get().isLoggedIn() }
            println("X loggedIn=${graph.currentUserProvider.get().isLoggedIn()} top=${host.top?.javaClass?.simpleName} stack=${host.stack.map { it.get().javaClass.simpleName }} cookie=${android.webkit.CookieManager.getInstance().getCookie("http://127.0.0.1:8765/")}")
        }
        val repo = graph.currentUserProvider.get()
        host.settle(2000)
        println("X stored=" + kotlinx.coroutines.runBlocking { repo.userIndex.let { it.first() } })
    }
}
