package fi.melrivia.areena.auto

/**
 * Wraps both values into a Pair without checks, so either may be null.
 */
object PairCombiner : Function2<ld.f_2<*>?, ld.f_2<*>?, Pair<ld.f_2<*>?, ld.f_2<*>?>> {
  override fun invoke(
    first: ld.f_2<*>?,
    second: ld.f_2<*>?,
  ): Pair<ld.f_2<*>?, ld.f_2<*>?> = Pair(first, second)
}
