/*
 * Accepts a page only when its data is non-null.
 */
package fi.melrivia.areena.util

import app.appui.Page

object NonNullDataPredicate : (Page<*>) -> Boolean {
    override operator fun invoke(page: Page<*>): Boolean = page.data != null
}
