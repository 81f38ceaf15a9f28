/*
 * Fills the global Cookies and Services holders from dependency objects looked up by interface
 * class on the startup context. It also installs the process-wide java.net cookie handler. It runs
 * after DependencyGraphInitializer.
 */
package fi.melrivia.areena.initializers

import android.content.Context
import androidx.startup.Initializer
import fi.melrivia.areena.util.Cookies
import fi.melrivia.areena.util.Services
import java.net.CookieHandler

class ObjectInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        val cookieDependencies = x6.b_2.v(Cookies.Dependencies::class.java, context) as Cookies.Dependencies
        Cookies.context = context
        // The handler is stored first so that setDefault below installs this same instance, which
        // then applies to java.net connections that use the default CookieHandler.
        Cookies.cookieHandler = cookieDependencies.cookieHandler()
        CookieHandler.setDefault(Cookies.cookieHandler)

        // Each Services field gets its own accessor call on the dependencies object; any field
        // that is not assigned here stays as it was.
        val serviceDependencies = x6.b_2.v(Services.Dependencies::class.java, context) as Services.Dependencies
        Services.context = context
        Services.configuration = serviceDependencies.configuration()
        Services.preferences = serviceDependencies.preferences()
        Services.currentUser = serviceDependencies.currentUser()
        Services.primaryStore = serviceDependencies.primaryStore()
        Services.secondaryStore = serviceDependencies.secondaryStore()
        Services.repository = serviceDependencies.repository()
        Services.configurationStore = serviceDependencies.configurationStore()

        // The handler ignores its argument, so any Throwable routed through W8.a_2.a is dropped.
        val errorHandler: (Throwable) -> Unit = { }
        W8.a_2.a = { errorHandler(it) }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = mutableListOf(DependencyGraphInitializer::class.java)
}
