/*
 * Maps any throwable to false, so an error becomes a plain negative result.
 */
package fi.melrivia.areena.service

internal object FalseOnErrorMapper : Function1<Throwable, Boolean> {
    override fun invoke(throwable: Throwable): Boolean {
        return false
    }
}
