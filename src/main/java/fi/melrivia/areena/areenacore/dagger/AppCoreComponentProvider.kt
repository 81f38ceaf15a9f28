/*
 * Exposes the shared object graph as AreenaCoreInjector. Each read casts again and throws if the
 * graph is another type.
 */
package fi.melrivia.areena.areenacore.dagger

import fi.melrivia.areena.ObjectGraphProvider

/**
 * Provides AreenaCoreInjector instance.
 */
object AppCoreComponentProvider {

    val appComponent: AreenaCoreInjector
        get() = ObjectGraphProvider.getObjectGraph() as AreenaCoreInjector
}
