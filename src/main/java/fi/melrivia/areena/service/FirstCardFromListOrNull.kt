/*
 * Takes the first card of a page's list payload, giving null both for null data and for an empty
 * list.
 */
package fi.melrivia.areena.service

import app.appui.Page
import fi.melrivia.areena.appui.model.ViewModelCard

internal object FirstCardFromListOrNull : Function1<Page<*>, ViewModelCard?> {
    override fun invoke(page: Page<*>): ViewModelCard? {
        return (page.data as List<ViewModelCard?>?)?.firstOrNull()
    }
}
