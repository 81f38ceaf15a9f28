/*
 * Predicate that accepts every Retrofit response, whatever its status.
 */
package fi.melrivia.areena.service

object AlwaysTrueFunction : (retrofit2.Response<*>) -> Boolean {
    override fun invoke(response: retrofit2.Response<*>): Boolean = true
}
