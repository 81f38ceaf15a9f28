package fi.melrivia.areena.service

import app.appui.Page

/**
 * Ignores the page content. Any emitted page becomes true.
 */
internal object TrueMapper : Function1<@kotlin.ParameterName(name = "page") Page, Boolean> {
    override fun invoke(page: Page): Boolean {
        return true
    }
}
