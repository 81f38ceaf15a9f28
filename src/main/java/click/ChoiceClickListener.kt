package click

import android.view.View
import fi.melrivia.areena.appui.adapter.viewholder.BaseFilterViewHolder

/**
 * Runs one of several click actions on [payload] for the choice at [index], chosen by [kind].
 */
class ChoiceClickListener(val index: Int, val kind: Int, val payload: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            else -> {
                payload as BaseFilterViewHolder
                // A null filter or options list ignores the click.
                payload.filter?.options?.get(index)?.let {
                    payload.listener?.onOptionSelected(payload.filter!!, it, true)
                }
            }
        }
    }
}
