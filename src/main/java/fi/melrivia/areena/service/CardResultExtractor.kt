/*
 * Returns a Page's data as a card, or null when the data is null; input that is not a Page throws
 * on the cast.
 */
package fi.melrivia.areena.service

import app.appui.Page
import fi.melrivia.areena.appui.model.ViewModelCard

object CardResultExtractor : kotlin.Function1<Any?, ViewModelCard?> {
    override fun invoke(page: Any?): ViewModelCard? {
        return (page as Page<*>).data as ViewModelCard?
    }
}
