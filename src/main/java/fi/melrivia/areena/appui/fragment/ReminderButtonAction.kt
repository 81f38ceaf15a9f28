package fi.melrivia.areena.appui.fragment

import logging.log

class ReminderButtonAction(
    private val owner: AppUiDetailsFragment
) : () -> Unit {
    override fun invoke() {
        log("clicked onReminderButtonClicked")
        // Without a header card or an activator the click is ignored.
        val card = owner.viewModel.state.value.headerCard ?: return
        val activator = card.reminderOrLoginActivator ?: return
        // Mutates the shared card in place, falling back to the fragment title.
        card.presentationTitle = card.title ?: owner.title
        // Skipped when the fragment is detached and has no context.
        owner.context?.let {
            owner.controlManager.handleActivatorClick(
                activator = activator,
                card = card,
                context = it,
                listener = null,
                dismissListener = null
            )
        }
    }
}
