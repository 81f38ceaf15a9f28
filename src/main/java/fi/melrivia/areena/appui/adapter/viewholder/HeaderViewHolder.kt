/*
 * Binds a ListHeader's title, navigators and underline flag onto the navigators binding. The
 * element is cast unchecked, so only ListHeader instances may be bound here.
 */
package fi.melrivia.areena.appui.adapter.viewholder

import app.ui.binding.NavigatorsBinding
import fi.melrivia.areena.appui.model.AppUiElement
import fi.melrivia.areena.appui.model.ListHeader

/**
 * List header with a title, navigators and an optional underline.
 */
class HeaderViewHolder(override val binding: NavigatorsBinding) : BaseViewHolder<AppUiElement>(binding) {

    override fun onBind(element: AppUiElement, payloads: List<Any>) {
        val header = element as ListHeader
        binding.setLabel(header.title)
        binding.setNavigables(header.navigators)
        binding.setSelected(header.underline)
    }

}
