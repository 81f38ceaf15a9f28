package fi.melrivia.areena.auto

object PairMaker : Function2<ld.f_2<*>?, ld.f_2<*>?, Pair<ld.f_2<*>?, ld.f_2<*>?>> {
  /**
   * Same as PairCombiner: pairs both values as given, nulls included.
   */
  override fun invoke(t1: ld.f_2<*>?, t2: ld.f_2<*>?): Pair<ld.f_2<*>?, ld.f_2<*>?> = Pair(t1, t2)
}
