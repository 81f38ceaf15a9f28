/*
 * Holds an AppUiElement row whose layout needs no data, so onBind does nothing and the binding
 * stays as inflated.
 */
package fi.melrivia.areena.appui.adapter.viewholder

import androidx.databinding.ViewDataBinding
import fi.melrivia.areena.appui.model.AppUiElement

/**
 * Viewholder for an [AppUiElement]
 */
class ElementViewHolder(override val binding: ViewDataBinding) : BaseViewHolder<AppUiElement>(binding) {

    override fun onBind(element: AppUiElement, payloads: List<Any>) {
        // Nothing to bind
    }

}
