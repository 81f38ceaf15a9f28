package fi.melrivia.areena.appui.adapter.viewholder

import androidx.databinding.ViewDataBinding
import fi.melrivia.areena.appui.model.AppUiFilter
import fi.melrivia.areena.shared.BR

/**
 * Base for filter rows. It keeps the bound filter and the adapter as its option listener.
 */
abstract class BaseFilterViewHolder(binding: ViewDataBinding, listener: OptionListener?) : BaseViewHolder<AppUiFilter>(binding) {

    interface OptionListener {
        fun onOptionSelected(filter: AppUiFilter?, option: AppUiFilter.Option, expand: Boolean)
    }

    var filter: AppUiFilter? = null

    /**
     * The list adapter that receives the option changes.
     */
    val listener: OptionListener? = listener

    override fun onRecycle() {
        // Cleared so a recycled holder no longer refers to the old filter.
        filter = null
    }

    override fun onBind(model: AppUiFilter, payloads: List<Any>) {
        bindFilter(model, payloads)
    }

    /**
     * Reports an option of the bound filter turned on or off.
     */
    fun filterOptionChanged(option: AppUiFilter.Option, enabled: Boolean) {
        listener?.onOptionSelected(filter, option, enabled)
    }

    open fun bindFilter(filter: AppUiFilter?, payloads: List<Any>) {
        this.filter = filter
        // Binding variable of the filter
        binding.setVariable(BR.filter, filter)
    }
}
