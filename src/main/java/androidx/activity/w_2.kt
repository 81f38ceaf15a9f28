/*
 * Function that returns a view's parent only when that parent is itself a View, and null
 * otherwise; c is a shared instance.
 */
package androidx.activity

import android.view.View
import android.view.ViewParent
import kotlin.jvm.internal.Lambda

class w_2 : Lambda<View?>(1), (View) -> View? {
    override fun invoke(view: View): View? {
        val parent: ViewParent? = view.parent
        return if (parent is View) parent else null
    }

    companion object {
        @JvmField
        val c = w_2()
    }
}
