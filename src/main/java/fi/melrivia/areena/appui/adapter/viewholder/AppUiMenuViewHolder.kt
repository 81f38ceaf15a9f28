/*
 * Binds one app-UI menu entry: the title and icon go into the data-binding layout, and a click
 * hands the bound model to the optional menu item selector.
 */
package fi.melrivia.areena.appui.adapter.viewholder

import android.view.View

import fi.melrivia.areena.appui.model.AppUiMenuChild
import fi.melrivia.areena.shared.databinding.AppUiMenuListItemBinding
import fi.melrivia.areena.ui.RecyclerInitializer

class AppUiMenuViewHolder(
        override val binding: AppUiMenuListItemBinding,
        private val menuItemSelector: RecyclerInitializer.MenuItemSelector?)
    : BaseViewHolder<AppUiMenuChild>(binding) {


    override fun onBind(model: AppUiMenuChild, payloads: List<Any>) {
        binding.title = (model.title)

        // The icon is always written to the binding, including null.
        binding.appUiMenuIcon = model.icon

        // A fresh click listener is created on each bind so it captures the current model. With a
        // null selector the click does nothing.
        binding.menuItemClick = View.OnClickListener {
            menuItemSelector?.setMenuItemSelected(model)
        }
    }
}
