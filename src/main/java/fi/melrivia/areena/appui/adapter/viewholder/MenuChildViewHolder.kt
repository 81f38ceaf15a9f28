/*
 * Binds a menu-child button with its title, an optional icon and a click listener carrying the
 * child.
 */
package fi.melrivia.areena.appui.adapter.viewholder

import androidx.databinding.ViewDataBinding
import app.ui.binding.IconButtonBinding
import fi.melrivia.areena.appui.model.AppUiElement
import fi.melrivia.areena.appui.model.AppUiMenuChild
import fi.melrivia.areena.ui.RecyclerInitializer

class MenuChildViewHolder(
    override val binding: IconButtonBinding,
    val listener: RecyclerInitializer.EmptyPlaceholder?,
) : BaseViewHolder<AppUiElement>(binding) {


    override fun onBind(model: AppUiElement, payloads: List<Any>) {
        // Only AppUiMenuChild elements may reach this holder; any other element throws
        // ClassCastException.
        val child = model as AppUiMenuChild
        binding.setText(child.title)
        child.icon?.let { binding.setIcon(it) }

        // A new listener is set on each bind, so clicks carry the child bound last.
        binding.setOnClick(MenuChildClickListener(this, child))
    }
}
