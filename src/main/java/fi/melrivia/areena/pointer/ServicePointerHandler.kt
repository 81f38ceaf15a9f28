/*
 * Routes a service pointer by its last path segment: video cards open the live stream, and
 * anything else is handled as an items link.
 */
package fi.melrivia.areena.pointer

import rx.Observable
import rx.Subscription
import fi.melrivia.areena.appui.model.AppUiPointer
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.util.AppUtils

class ServicePointerHandler(
    private val pointer: AppUiPointer,
    private val card: ViewModelCard?,
    private val navigationActions: NavigationActions
) : PointerHandler {
    override fun handle(): Subscription {
        // Cleared before anything else, even when the service id turns out to be missing.
        AppUtils.instance.isPlaybackStartValid = false

        // Null when pathSegments is null or empty.
        val serviceId = pointer.pathSegments?.lastOrNull()

        return Observable.fromCallable {
            // When serviceId is null, the error is reported directly rather than thrown.
            serviceId?.let {
                if (card?.isVideo == true) {
                    navigationActions.onLiveVideoStreamSelected(it)
                } else {
                    navigationActions.handleItemsLink(it, false, true, true, -1)
                }
            } ?: navigationActions.onError(Exception("ServicePointerHandler serviceId is null"), "ServicePointerHandler onError() $pointer")
        }
        .doOnError {
            // Errors thrown by either navigation call are reported here and then dropped by the
            // empty error callback.
            navigationActions.onError(it, "ServicePointerHandler onError() $pointer")
        }
        .subscribe({ }, { })
    }
}
