/*
 * Hands out the shared injector by casting the global object graph.
 */
package fi.melrivia.areena.dagger

import fi.melrivia.areena.ObjectGraphProvider

object SharedComponentProvider {
    fun getAppComponent(): SharedInjector = ObjectGraphProvider.getObjectGraph() as SharedInjector
}
