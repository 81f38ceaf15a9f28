package fi.melrivia.areena.appui.fragment

import navigation.MenuItemListener

class PlayNavigatorAction(
    private val owner: AppUiDetailsFragment
) : () -> Unit {
    override fun invoke() {
        // Does nothing when there is no header card, no navigator, or the activity is not a
        // MenuItemListener.
        owner.viewModel.state.value
            .headerCard
            ?.playNavigator?.let {
                (owner.activity as? MenuItemListener)?.navigateTo(it)
            }
    }
}
