/*
 * Holds the single dependency component; getComponent returns the stored one, or builds it from
 * the application under the shared lock when none is stored yet.
 */
package fi.melrivia.areena

import fi.melrivia.areena.dagger.CoreInjector

object ComponentHolder {
    @Volatile
    @JvmField
    var component: CoreInjector? = null
    val lock = Any()

    @JvmStatic
    fun getComponent(): CoreInjector {
        var current = component
        if (current == null) {
            val application = BaseApplication.ApplicationHolder.getInstance()
            synchronized(lock) { component = application.createAppComponent() }
            current = component!!
        }
        return current
    }
}
