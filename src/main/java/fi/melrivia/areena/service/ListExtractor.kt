/*
 * Reads a page's payload as a card list. Only the List type is checked at runtime, so a wrong
 * element type fails later, where it is used.
 */
package fi.melrivia.areena.service

import app.appui.Page
import fi.melrivia.areena.appui.model.ViewModelCard

internal object ListExtractor : Function1<Page<*>, List<ViewModelCard>?> {
    override fun invoke(page: Page<*>): List<ViewModelCard>? {
        return page.data as List<ViewModelCard>?
    }
}
