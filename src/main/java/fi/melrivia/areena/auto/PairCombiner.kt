/*
 * Zip combiner that packs two possibly null pages into a Pair unchanged.
 */
package fi.melrivia.areena.auto

import app.appui.Page

object PairCombiner : Function2<Page<*>?, Page<*>?, Pair<Page<*>?, Page<*>?>> {
  override fun invoke(
    first: Page<*>?,
    second: Page<*>?,
  ): Pair<Page<*>?, Page<*>?> = Pair(first, second)
}
