/*
 * Forwards each list of cards to the view model's results LiveData with postValue.
 */
package fi.melrivia.areena.ui.search

import fi.melrivia.areena.appui.model.ViewModelCard

internal class ResultsObserver(val viewModel: SearchViewModel) : (List<ViewModelCard>) -> Unit {
    override fun invoke(cards: List<ViewModelCard>) {
        viewModel.results.postValue(cards)
    }
}
