package fi.melrivia.areena.ui.activity

import bh.u_2

/**
 * Returns an observable that emits the original error
 */
class ErrorSingleFunction(
    private val originalError: Throwable
) : (Unit) -> u_2<*> {

    /**
     * The argument is ignored. The result always fails with the error captured at construction.
     */
    override fun invoke(unit: Unit): u_2<*> {
        return u_2.i<Unit>(originalError)
    }
}
