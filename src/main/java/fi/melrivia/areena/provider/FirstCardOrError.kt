/*
 * Emits the page's first card as a one-item stream, or an error when data is missing or empty.
 */
package fi.melrivia.areena.provider

import fi.melrivia.areena.appui.model.ViewModelCard
import app.appui.Page
import rx.Observable

internal object FirstCardOrError : (Page<List<ViewModelCard>>) -> Observable<ViewModelCard> {
    override fun invoke(page: Page<List<ViewModelCard>>) = page.data?.firstOrNull()?.let { card -> Observable.just(card) }
            ?: Observable.error(Exception("invalid data from api"))
}
