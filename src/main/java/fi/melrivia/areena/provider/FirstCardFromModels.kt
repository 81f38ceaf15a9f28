/*
 * Yields the first card of a page's models, or null if data is missing or holds none.
 */
package fi.melrivia.areena.provider

import fi.melrivia.areena.appui.model.AppUiModels
import fi.melrivia.areena.appui.model.ViewModelCard
import app.appui.Page

internal object FirstCardFromModels : (Page<AppUiModels>) -> ViewModelCard? {
    override fun invoke(models: Page<AppUiModels>) = models.data?.asCards()?.firstOrNull()
}
