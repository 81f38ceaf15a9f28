/*
 * Maps any page to true, ignoring its contents.
 */
package fi.melrivia.areena.service

import app.appui.Page

internal object TrueMapper : Function1<Page<*>, Boolean> {
    override fun invoke(page: Page<*>): Boolean {
        return true
    }
}
