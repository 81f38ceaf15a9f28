/*
 * Fallback holder for any AppUiElement: binding only logs the model at verbose level and sets
 * nothing on the view.
 */
package fi.melrivia.areena.appui.adapter.viewholder

import androidx.databinding.ViewDataBinding
import app.ui.binding.ViewBindingBase
import fi.melrivia.areena.appui.model.AppUiElement
import timber.log.Timber
class DefaultViewHolder(override val binding: ViewBindingBase) : BaseViewHolder<AppUiElement>(binding) {


    override fun onBind(model: AppUiElement, payloads: List<Any>) {
        Timber.v("onBind for model $model")
    }
}
