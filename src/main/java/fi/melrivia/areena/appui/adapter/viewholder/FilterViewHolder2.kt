package fi.melrivia.areena.appui.adapter.viewholder

import androidx.databinding.ViewDataBinding
import app.ui.cardlist.InnerListAdapter
import fi.melrivia.areena.appui.model.AppUiFilter

/**
 * Base for filter rows. It keeps the bound filter and the adapter as its option listener.
 */
abstract class FilterViewHolder2(binding: ViewDataBinding, listener: InnerListAdapter) : BaseViewHolder<AppUiFilter>(binding) {

    interface OptionListener {
        fun onOptionSelected(filter: AppUiFilter?, option: AppUiFilter.Option, expand: Boolean)
    }

    var filter: AppUiFilter? = null

    /**
     * The InnerListAdapter is stored as the OptionListener, so it implements that interface.
     */
    val listener: OptionListener? = listener

    override fun onRecycle() {
        // Cleared so a recycled holder no longer refers to the old filter.
        filter = null
    }

    open fun bindFilter(filter: AppUiFilter?, payloads: List<Any>) {
        this.filter = filter
        // Binding variable of the filter
        binding.setVariable(21, filter)
    }
}
