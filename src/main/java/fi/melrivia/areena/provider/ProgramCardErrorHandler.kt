/*
 * Logs a failed card fetch as a warning and emits one null card instead, so the stream completes
 * normally.
 */
package fi.melrivia.areena.provider

import fi.melrivia.areena.appui.model.ViewModelCard
import rx.Observable

internal object ProgramCardErrorHandler : (Throwable?) -> Observable<ViewModelCard?> {
    override fun invoke(error: Throwable?): Observable<ViewModelCard?> =
            error.let { e ->
                timber.log.Timber.w(e, "Fetching card for program failed")
                Observable.just(null) }
}
