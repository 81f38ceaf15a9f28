package fi.melrivia.areena.appui.adapter.viewholder

import androidx.databinding.ViewDataBinding
import app.ui.binding.ViewBindingBase
import fi.melrivia.areena.appui.model.AppUiElement
import logging.Logger2

/**
 * Fallback holder. Binding only logs the model, so the view shows whatever its layout holds.
 */
class DefaultViewHolder(private val binding: ViewBindingBase) : BaseViewHolder<AppUiElement>(binding) {

    override fun getBinding(): ViewDataBinding = binding

    override fun onBind(model: AppUiElement, payloads: List<Any>) {
        Logger2.verbose("onBind for model $model")
    }
}
