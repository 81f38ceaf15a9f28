/*
 * Returns the tag stored under the back-pressed dispatcher owner id when it is an s_2; a missing
 * or other tag gives null.
 */
package androidx.activity

import android.view.View
import com.yle.webtv.R
import kotlin.jvm.internal.Lambda

class x_2 : Lambda<s_2?>(1), (View) -> s_2? {
    override fun invoke(view: View): s_2? {
        val tag = view.getTag(R.id.view_tree_on_back_pressed_dispatcher_owner)
        return if (tag is s_2) tag else null
    }

    companion object {
        @JvmField
        val c = x_2()
    }
}
