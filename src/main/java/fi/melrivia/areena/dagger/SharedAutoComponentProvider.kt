/*
 * Gives the shared object graph as SharedAutoInjector; a graph of another type makes the cast
 * throw.
 */
package fi.melrivia.areena.dagger

import fi.melrivia.areena.ObjectGraphProvider

object SharedAutoComponentProvider {
    val appComponent: SharedAutoInjector
        get() = ObjectGraphProvider.getObjectGraph() as SharedAutoInjector
}
