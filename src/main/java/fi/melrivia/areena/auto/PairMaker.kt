package fi.melrivia.areena.auto

import app.appui.Page

object PairMaker : Function2<Page<*>?, Page<*>?, Pair<Page<*>?, Page<*>?>> {
  /**
   * Same as PairCombiner: pairs both values as given, nulls included.
   */
  override fun invoke(t1: Page<*>?, t2: Page<*>?): Pair<Page<*>?, Page<*>?> = Pair(t1, t2)
}
