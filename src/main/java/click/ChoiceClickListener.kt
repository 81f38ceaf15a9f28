package click

import android.view.View
import androidx.media3.ui.c_2
import fi.melrivia.areena.appui.adapter.viewholder.FilterViewHolder2

/**
 * Runs one of several click actions on [payload] for the choice at [index], chosen by [kind].
 */
class ChoiceClickListener(val index: Int, val kind: Int, val payload: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                payload as c_2.d_2
                // Picking the current index o skips b; w is dismissed either way.
                if (index != payload.o) {
                    c_2.b(payload.`this$0`, payload.e[index])
                }
                payload.`this$0`.w.dismiss()
            }
            else -> {
                payload as FilterViewHolder2
                // A null filter or options list ignores the click.
                payload.filter?.options?.get(index)?.let {
                    payload.listener?.onOptionSelected(payload.filter!!, it, true)
                }
            }
        }
    }
}
