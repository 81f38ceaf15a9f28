/*
 * User queue action that passes the header card's queue-or-login activator to the control manager.
 */
package fi.melrivia.areena.appui.fragment

import timber.log.Timber

class UserQueueClickAction(
    private val owner: AppUiDetailsFragment
) : () -> Unit {
    override fun invoke() {
        Timber.d(
            " clicked onClickUserQueue"
        )
        // This returns early when there is no header card or activator. A null context, from a
        // detached fragment, skips the call.
        val card = owner.detailsViewModel.state.value.headerCard ?: return
        val activator = card.userQueueOrLoginActivator ?: return

        owner.context?.let {
            owner.controlManager.onActivatorClicked(
                appUiMenuChildActivator = activator,
                viewModelCard = card,
                context = it
            )
        }
    }
}
