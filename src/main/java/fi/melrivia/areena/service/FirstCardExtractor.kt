package fi.melrivia.areena.service

import app.appui.Page
import fi.melrivia.areena.appui.model.ViewModelCard

object FirstCardExtractor : kotlin.Function1<Any?, ViewModelCard?> {
    override fun invoke(p1: Any?): ViewModelCard? {
        val page = p1 as Page<*>
        // Null data gives null. An empty list throws NoSuchElementException from first().
        return page.data?.let { it as List<*> }?.first() as ViewModelCard?
    }
}
