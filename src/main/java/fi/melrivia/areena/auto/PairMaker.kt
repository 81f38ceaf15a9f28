/*
 * Pairs two nullable pages in argument order for a zip.
 */
package fi.melrivia.areena.auto

import app.appui.Page

object PairMaker : Function2<Page<*>?, Page<*>?, Pair<Page<*>?, Page<*>?>> {
  override fun invoke(first: Page<*>?, second: Page<*>?): Pair<Page<*>?, Page<*>?> = Pair(first, second)
}
