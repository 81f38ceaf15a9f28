package fi.melrivia.areena.ui.activity

import rx.Observable
/**
 * Returns an observable that emits the original error
 */
class ErrorSingleFunction(
    private val originalError: Throwable
) : (Unit) -> Observable<*> {

    /**
     * The argument is ignored. The result always fails with the error captured at construction.
     */
    override fun invoke(unit: Unit): Observable<*> {
        return Observable.error<Unit>(originalError)
    }
}
