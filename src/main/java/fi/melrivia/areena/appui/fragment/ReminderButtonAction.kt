/*
 * Reminder button action that hands the header card's reminder-or-login activator to the control
 * manager.
 */
package fi.melrivia.areena.appui.fragment

import timber.log.Timber

class ReminderButtonAction(
    private val owner: AppUiDetailsFragment
) : () -> Unit {
    override fun invoke() {
        Timber.d("clicked onReminderButtonClicked")
        // The action does nothing when no header card or activator exists.
        val card = owner.detailsViewModel.state.value.headerCard ?: return
        val activator = card.reminderOrLoginActivator ?: return
        // The card's own title is used if present; otherwise the fragment's title is used.
        card.presentationTitle = card.title ?: owner.title
        // A detached fragment has no context, so the click is then dropped.
        owner.context?.let {
            owner.controlManager.onActivatorClicked(
                appUiMenuChildActivator = activator,
                viewModelCard = card,
                context = it
            )
        }
    }
}
