/*
 * Same extraction as FirstCardFromModels, used for the offset-zero retry: first card or null.
 */
package fi.melrivia.areena.provider

import fi.melrivia.areena.appui.model.AppUiModels
import fi.melrivia.areena.appui.model.ViewModelCard
import app.appui.Page

internal object FirstCardFromModelsFallback : (Page<AppUiModels>) -> ViewModelCard? {
    override fun invoke(models: Page<AppUiModels>) = models.data?.asCards()?.firstOrNull()
}
