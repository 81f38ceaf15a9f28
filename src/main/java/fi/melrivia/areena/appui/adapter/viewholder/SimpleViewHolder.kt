package fi.melrivia.areena.appui.adapter.viewholder

import androidx.databinding.ViewDataBinding
import fi.melrivia.areena.appui.model.AppUiElement

/**
 * A simple ViewHolder that can be used for UI elements that don't require any binding.
 */
class SimpleViewHolder(override val binding: ViewDataBinding)
    : BaseViewHolder<AppUiElement>(binding) {

    /**
     * Empty: the layout is static, so nothing from the model is bound.
     */
    override fun onBind(model: AppUiElement, payloads: List<Any>) {

    }
}
