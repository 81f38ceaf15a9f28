package fi.melrivia.areena.appui.adapter.viewholder

import androidx.databinding.ViewDataBinding
import fi.melrivia.areena.appui.model.AppUiElement

/**
 * Viewholder for an [AppUiElement]
 */
class ElementViewHolder(private var binding: ViewDataBinding) : BaseViewHolder<AppUiElement>(binding) {

    /**
     * The layout takes no model data, so nothing has to be reset on reuse.
     */
    override fun bind(element: AppUiElement, payloads: List<Any>) {
        // Nothing to bind
    }

    override fun getBinding(): ViewDataBinding = binding
}
