/*
 * Returns the first card in a Page's list data; null data gives null, while an empty list makes
 * first() throw.
 */
package fi.melrivia.areena.service

import app.appui.Page
import fi.melrivia.areena.appui.model.ViewModelCard

object FirstCardExtractor : kotlin.Function1<Any?, ViewModelCard?> {
    override fun invoke(result: Any?): ViewModelCard? {
        val page = result as Page<*>
        return page.data?.let { it as List<*> }?.first() as ViewModelCard?
    }
}
