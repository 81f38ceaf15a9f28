/*
 * Returns the first card on the page that is not a series, or null when the page has no data or
 * every card is a series.
 */
package fi.melrivia.areena.util

import app.appui.Page
import fi.melrivia.areena.appui.model.AppUiModels
import fi.melrivia.areena.appui.model.ViewModelCard

object FirstNonSeriesCardFinder : (Page<*>) -> ViewModelCard? {
    override operator fun invoke(page: Page<*>): ViewModelCard? = (page.data as AppUiModels?)
        ?.asCards()
        ?.firstOrNull { card: ViewModelCard? ->
            !card!!.isSeries
        }
}
