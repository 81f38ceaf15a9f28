/*
 * Maps a load report to a wrapped card list, storing the report's state on the cast controller
 * before anything else.
 */
package fi.melrivia.areena.cast

import fi.melrivia.areena.appui.model.AppUiModels
import fi.melrivia.areena.appui.model.AppUiPointer
import fi.melrivia.areena.appui.model.ViewModelCard
import loading.LoadReport

internal class CardsListMapper(private val castController: CastController) : (LoadReport<AppUiPointer, AppUiModels>) -> rx.internal.util.l_2<List<ViewModelCard>> {

    override fun invoke(loadReport: LoadReport<AppUiPointer, AppUiModels>) = loadReport.apply {
        // If the report has no data or yields no cards, the result is a wrapped empty list rather
        // than null.
        castController.loadState = state()
    }.data()?.asCards()?.let { rx.internal.util.l_2(it) } ?: rx.internal.util.l_2(emptyList<ViewModelCard>())
}
