/*
 * Turns a page holding a ProgramView into a one-card observable of its header. It fails with an
 * error when the page data is null or the view has no header.
 */
package fi.melrivia.areena.provider

import rx.Observable
import app.appui.Page
import fi.melrivia.areena.appui.model.ProgramView
import fi.melrivia.areena.appui.model.ViewModelCard

object HeaderOrErrorMapper : Function1<Page<*>, Observable<ViewModelCard>> {
    override fun invoke(page: Page<*>): Observable<ViewModelCard> {
        val view = page.data as ProgramView?
        return when (val card = view?.header) {
            null -> Observable.error(Exception("invalid data from api"))
            else -> Observable.just(card)
        }
    }
}
