package fi.melrivia.areena.appui.fragment

import logging.log

class UserQueueClickAction(
    private val owner: AppUiDetailsFragment
) : () -> Unit {
    override fun invoke() {
        log(
            " clicked onClickUserQueue"
        )
        val card = owner.viewModel.state.value.headerCard ?: return
        // The click is ignored without a header card or an activator.
        val activator = card.userQueueOrLoginActivator ?: return

        // Unlike the reminder action, this one passes listeners so the owner learns the result and
        // the dismissal.
        owner.context?.let {
            owner.controlManager.handleActivatorClick(
                activator = activator,
                card = card,
                context = it,
                listener = ControlListener(owner),
                dismissListener = DismissibleAction(owner)
            )
        }
    }
}
