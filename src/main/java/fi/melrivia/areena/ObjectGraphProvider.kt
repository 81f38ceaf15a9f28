package fi.melrivia.areena

import fi.melrivia.areena.dagger.SharedCommonInjector

object ObjectGraphProvider {

    @Volatile
    private var graph: SharedCommonInjector? = null
    private val graphLock = Any()

    @JvmStatic
    fun getObjectGraph(): SharedCommonInjector {
            // Takes the application's graph if nothing has read it yet.
            return graph ?: createObjectGraph()
        }

    @JvmStatic
    fun createObjectGraph(): SharedCommonInjector {
        // The graph is the application's one component, built when the application is attached.
        synchronized(graphLock) {
            graph = ComponentHolder.getComponent() as SharedCommonInjector
        }
        return graph!!
    }
}
