/*
 * Hands out the app's object graph, cast to AreenaInjector, on each read.
 */
package fi.melrivia.areena.dagger

import fi.melrivia.areena.ObjectGraphProvider

object AppComponentProvider {
    @JvmStatic
    val appComponent: AreenaInjector
        get() = ObjectGraphProvider.getObjectGraph() as AreenaInjector
}
