package fi.melrivia.areena.provider

import rx.Observable
import fi.melrivia.areena.appui.model.ProgramView
import fi.melrivia.areena.appui.model.ViewModelCard

/**
 * Pairs the header card of the [ProgramView], or a card resolved for it, with the view.
 */
class ProgramViewCardMapper(
        private val programCardProvider: ProgramCardProvider
) : Function1<ProgramView, Observable<Pair<ViewModelCard, ProgramView>>> {

    override fun invoke(view: ProgramView): Observable<Pair<ViewModelCard, ProgramView>> {
        return when {
            // A header already on the view is used as is. Otherwise the provider resolves one, and
            // each emitted card is paired with the view.
            view.header != null -> Observable.just(view.header)
            else -> programCardProvider.resolveProgramCard(view, false)
        }.map { card ->
            Pair(card, view)
        }
    }
}
