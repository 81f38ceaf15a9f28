/*
 * Selector that casts a page's data to AppUiMenuChild; data of a different non-null type throws
 * ClassCastException.
 */
package fi.melrivia.areena.ui

import app.appui.Page
import fi.melrivia.areena.appui.model.AppUiMenuChild

private object MenuChildSelector :
    (
        Page<*>,
    ) -> AppUiMenuChild? {
    override fun invoke(page: Page<*>): AppUiMenuChild? {
        return page.data as AppUiMenuChild?
    }
}
