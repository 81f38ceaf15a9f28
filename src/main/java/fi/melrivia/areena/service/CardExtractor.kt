/*
 * Reads a page's payload as one card: null data gives null, and any other non-card payload throws
 * ClassCastException.
 */
package fi.melrivia.areena.service

import app.appui.Page
import fi.melrivia.areena.appui.model.ViewModelCard

internal object CardExtractor : Function1<Page<*>, ViewModelCard?> {
    override fun invoke(page: Page<*>): ViewModelCard? {
        return page.data as ViewModelCard?

    }

}
