package fi.melrivia.areena.appui.adapter.viewholder

import app.ui.binding.FilterCheckBinding
import app.ui.cardlist.InnerListAdapter
import fi.melrivia.areena.appui.model.AppUiElement
import fi.melrivia.areena.appui.model.AppUiFilter

/**
 * A [BaseFilterViewHolder] that shows a filter as a checkbox
 */
class FilterViewHolder(override val binding: FilterCheckBinding, listener: InnerListAdapter) : BaseFilterViewHolder(binding, listener) {

    /**
     * Binds the filter and the checked state of its checkbox
     *
     * @param element The new filter data
     */
    override fun onBind(element: AppUiFilter, payloads: List<Any>) {
        val filter = element as AppUiFilter
        super.bindFilter(filter, payloads)
        // Detached while restoring the checkbox so setting isChecked does not report a selection;
        // reattached afterwards for user changes. A selected value of -1 means unchecked, any
        // other value checked.
        binding.setCheckedChangeListener(null)
        binding.checkBox.isChecked = (filter.selected != -1)
        binding.setCheckedChangeListener(FilterCheckedChangeListener(this, filter))
    }

    override fun onRecycle() {
        filter = null
        binding.setCheckedChangeListener(null)
    }
}
