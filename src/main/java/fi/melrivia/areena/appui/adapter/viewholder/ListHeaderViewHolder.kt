/*
 * Copies a list header's title, navigators and underline flag into the subheader layout's
 * data-binding variables and keeps no state of its own.
 */
package fi.melrivia.areena.appui.adapter.viewholder

import fi.melrivia.areena.appui.model.ListHeader
import fi.melrivia.areena.shared.databinding.AppUiListItemSubheaderBinding

/**
 * A base `ViewHolder` for `ListHeader` items.
 */
class ListHeaderViewHolder(override val binding: AppUiListItemSubheaderBinding)
    : BaseViewHolder<ListHeader>(binding) {

    override fun onBind(model: ListHeader, payloads: List<Any>) {
        with(binding) {
            title = model.title
            navigators = model.navigators
            hasUnderline = model.underline
        }
    }
}
