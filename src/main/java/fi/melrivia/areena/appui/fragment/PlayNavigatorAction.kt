/*
 * Play action that navigates to the header card's play navigator.
 */
package fi.melrivia.areena.appui.fragment

import fi.melrivia.areena.interfaces.INavigator

class PlayNavigatorAction(
    private val owner: AppUiDetailsFragment
) : () -> Unit {
    override fun invoke() {
        // Nothing happens if there is no card or navigator, or if the host activity is not an
        // INavigator.
        owner.detailsViewModel.state.value
            .headerCard
            ?.playNavigator?.let {
                (owner.activity as? INavigator)?.navigateTo(it)
            }
    }
}
