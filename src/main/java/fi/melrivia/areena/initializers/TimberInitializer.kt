/*
 * Plants a Timber.DebugTree with no prerequisites, so the other initializers that list it run
 * after it.
 */
package fi.melrivia.areena.initializers

import android.content.Context
import androidx.startup.Initializer
import lb.a_2
import timber.log.Timber
class TimberInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        val tree = Timber.DebugTree()
        // Throws if the new tree is the very instance held in a_2.c.
        if (tree === a_2.c) {
            throw IllegalArgumentException("Cannot plant Timber into itself.")
        }
        val trees = a_2.a
        // The list update and the array rebuild share one lock, so b always matches the list's
        // contents and size.
        synchronized(trees) {
            trees.add(tree)
            a_2.b = trees.toArray(arrayOfNulls<a_2.b_2>(trees.size))
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = mutableListOf()
}
