/*
 * Click action that toggles the notification subscription for the current header card.
 */
package fi.melrivia.areena.appui.fragment

class NotificationToggleAction(
    private val owner: AppUiDetailsFragment
) : () -> Unit {
    override fun invoke() {
        // The series id is null when no header card is loaded yet.
        owner.notificationToggleUtils.toggleNotification(
            seriesId = owner.detailsViewModel.state.value.headerCard?.notificationSubscriptionId,
            context = owner.requireContext(),
            onAdded = NotificationSubscribeCallback(owner),
            onRemoved = SubscriptionResultCallback(owner)
        )
    }
}
