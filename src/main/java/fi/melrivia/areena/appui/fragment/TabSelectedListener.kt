/*
 * Turns a tab click index into a tab selection on the fragment's details view model.
 */
package fi.melrivia.areena.appui.fragment

class TabSelectedListener(private val fragment: AppUiDetailsFragment) :
    Function1<Int, Unit> {
    override fun invoke(index: Int) {
        fragment.detailsViewModel.selectTab(index, fragment.recyclerInitializer)
    }
}
