package fi.melrivia.areena.service

/**
 * This predicate accepts every response, so none is ever filtered out.
 */
object AlwaysTrueFunction : (ld.f_2) -> Boolean {
    override fun invoke(response: ld.f_2): Boolean = true
}
