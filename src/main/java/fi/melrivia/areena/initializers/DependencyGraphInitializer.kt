/*
 * Builds or fetches the DependencyGraph from the application context. With no dependencies, it can
 * run before ObjectInitializer, which depends on it.
 */
package fi.melrivia.areena.initializers

import Y.c_2
import android.content.Context
import androidx.startup.Initializer
import di.DependencyGraph

class DependencyGraphInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        val appContext = context.applicationContext ?: throw IllegalStateException()
        // The result is discarded; a wrong type fails here with ClassCastException.
        c_2.D(appContext, DependencyGraph::class.java) as DependencyGraph
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
