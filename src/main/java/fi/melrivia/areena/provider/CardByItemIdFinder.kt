/*
 * Finds, in a page's list of cards, the last one whose item id matches ignoring case. It emits
 * that card, or an error when the page has no data or no match.
 */
package fi.melrivia.areena.provider

import rx.Observable
import app.appui.Page
import fi.melrivia.areena.appui.model.ViewModelCard

class CardByItemIdFinder(private val itemId: String): Function1<Page<*>, Observable<ViewModelCard>> {
    override fun invoke(page: Page<*>): Observable<ViewModelCard> {
        val card = (page.data as List<ViewModelCard>?)?.lastOrNull {
            it.labels.itemId.equals(itemId, true)
        }
        return if (card != null) {
            Observable.just(card)
        } else {
            Observable.error(Exception("no card found from data"))
        }
    }
}
