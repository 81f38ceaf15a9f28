/*
 * Runs a Runnable once, on the next layout change of the view it is attached to, removing itself
 * first so later layouts don't repeat it.
 */
package fi.melrivia.areena.util

import android.view.View

class LayoutChangeRunnableListener(private val runnable: Runnable) : View.OnLayoutChangeListener {
    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        view.removeOnLayoutChangeListener(this)
        runnable.run()
    }
}
