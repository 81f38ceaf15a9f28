/*
 * Binds an app UI notification to its list item layout. The element is cast to AppUiNotification,
 * which throws a ClassCastException for any other element type.
 */
package fi.melrivia.areena.appui.adapter.viewholder

import app.ui.binding.AppUiListItemNotificationBinding
import fi.melrivia.areena.appui.model.AppUiElement
import fi.melrivia.areena.appui.model.AppUiNotification

/**
 * Shows an app UI notification.
 */
class NotificationViewHolder(override val binding: AppUiListItemNotificationBinding) : BaseViewHolder<AppUiElement>(binding) {

    override fun onBind(element: AppUiElement, payloads: List<Any>) {
        val notification = element as AppUiNotification
        binding.notification = notification
    }
}
