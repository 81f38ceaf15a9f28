/*
 * Takes the first card of a page's list payload. Null data gives null, but an empty list throws
 * NoSuchElementException.
 */
package fi.melrivia.areena.service

import app.appui.Page
import fi.melrivia.areena.appui.model.ViewModelCard

internal object FirstCardFromList : Function1<Page<*>, ViewModelCard?> {
    override fun invoke(page: Page<*>): ViewModelCard? {
        return (page.data as List<ViewModelCard?>?)?.first()
    }
}
