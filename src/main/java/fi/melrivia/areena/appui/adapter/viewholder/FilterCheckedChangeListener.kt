/*
 * Handles a checkbox toggle for a single-option filter: checked selects option 0 and unchecked
 * sets the selection to -1. Then it reports the first option and the checked state to the holder's
 * listener.
 */
package fi.melrivia.areena.appui.adapter.viewholder

import android.widget.CompoundButton
import fi.melrivia.areena.appui.model.AppUiFilter

/**
 * A [CompoundButton.OnCheckedChangeListener] that updates the selection of the filter shown by
 * the [filterViewHolder]
 */
class FilterCheckedChangeListener(
    private val filterViewHolder: FilterViewHolder,
    private val model: AppUiFilter
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        with(filterViewHolder.binding) {
            // Detaches the listener from the binding; FilterViewHolder.onBind attaches a new one.
            setCheckedChangeListener(null)
            // When options is null, nothing changes and no listener is called.
            model.options?.get(0)?.let {
                model.selected = if (isChecked) 0 else -1
                filterViewHolder.listener?.onOptionSelected(
                    filterViewHolder.filter,
                    it,
                    isChecked
                )
            }
        }
    }
}
