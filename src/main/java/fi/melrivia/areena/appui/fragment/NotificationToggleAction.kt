package fi.melrivia.areena.appui.fragment

class NotificationToggleAction(
    private val owner: AppUiDetailsFragment
) : () -> Unit {
    override fun invoke() {
        owner.notificationToggleUtils.toggleNotification(
            notificationSubscriptionId = owner.viewModel.state.value.headerCard?.notificationSubscriptionId,
            context = owner.requireContext(),
            callback = NotificationSubscribeCallback(owner),
            listener = ContentChangeListener(owner)
        )
    }
}
