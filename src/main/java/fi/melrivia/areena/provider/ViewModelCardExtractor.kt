/*
 * Same cast as CardExtractor: page data as a nullable card, non-cards throwing.
 */
package fi.melrivia.areena.provider

import fi.melrivia.areena.appui.model.ViewModelCard
import app.appui.Page

internal object ViewModelCardExtractor :  (Page<*>) -> ViewModelCard? {
    override fun invoke(page: Page<*>) = page.data as ViewModelCard?
}
