/*
 * Navigates to the details of the pointer's id when handle subscribes, on the subscribing thread.
 * Failures go to navigationActions.onError, and the empty subscribe callbacks stop them from
 * propagating further.
 */
package fi.melrivia.areena.pointer

import fi.melrivia.areena.appui.model.AppUiPointer
import rx.Observable
import rx.Subscription

class SeriesPointerHandler(private val appUiPointer: AppUiPointer, private val navigationActions: NavigationActions) : PointerHandler {
    override fun handle(): Subscription {
        return Observable.fromCallable {
            navigationActions.navigateToDetails(appUiPointer.id)
        }.doOnError { error ->
            navigationActions.onError(error, "Failed to navigate to details $appUiPointer.id")
        }.subscribe({ }, { })
    }
}
