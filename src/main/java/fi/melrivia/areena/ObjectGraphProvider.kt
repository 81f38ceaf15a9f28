package fi.melrivia.areena

import fi.melrivia.areena.dagger.SharedCommonInjector

object ObjectGraphProvider {

    @Volatile
    private var graph: SharedCommonInjector? = null
    private val graphLock = Any()

    @JvmStatic
    val objectGraph: SharedCommonInjector
        get() {
            // Builds the graph from the application instance if nothing has created it yet.
            return graph ?: createObjectGraph(AbstractApplication.instance)
        }

    @JvmStatic
    fun createObjectGraph(app: AbstractApplication): SharedCommonInjector {
        // Every call replaces any existing graph.
        synchronized(graphLock) {
            graph = app.createApplicationComponent()
        }
        return graph!!
    }
}
