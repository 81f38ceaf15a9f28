/*
 * Handles elements that have no matching layout by logging each bind as an error, without binding
 * anything to the view.
 */
package fi.melrivia.areena.appui.adapter.viewholder

import fi.melrivia.areena.appui.model.AppUiElement
import fi.melrivia.areena.shared.databinding.AppUiListItemUnknownBinding
import timber.log.Timber

/**
 * Base `ViewHolder` for unknown `AppUiElement` types.
 */
class UnknownUIViewHolder(override val binding: AppUiListItemUnknownBinding)
    : BaseViewHolder<AppUiElement>(binding) {

    override fun onBind(model: AppUiElement, payloads: List<Any>) {
        Timber.e("onBind for model $model")
    }
}
