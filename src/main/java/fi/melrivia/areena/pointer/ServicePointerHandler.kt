package fi.melrivia.areena.pointer

import rx.Observable
import rx.Subscription
import fi.melrivia.areena.appui.model.AppUiPointer
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.util.AppUtils
import kotlin.collections.x_2

class ServicePointerHandler(
    private val pointer: AppUiPointer,
    private val card: ViewModelCard?,
    private val navigationActions: AppNavigator
) : ScopeProvider {
    override fun getCoroutineScope(): Subscription {
        // This flag is cleared on every call, before serviceId is checked, even if nothing ends up
        // playing.
        AppUtils.instance().isPlaybackStartValid = false

        val serviceId = pointer.pathSegments?.let { x_2.a0(it) }

        return Observable.fromCallable {
            // A null serviceId is logged with a synthetic exception instead of being thrown from
            // the callable.
            serviceId?.let {
                if (card?.isVideo == true) {
                    navigationActions.openDeepLink(it)
                } else {
                    // Non-video cards, including a null card, go to playMedia instead of the deep
                    // link.
                    navigationActions.playMedia(it, false, true, true, -1)
                }
            } ?: navigationActions.logError("ServicePointerHandler onError() $pointer", Exception("ServicePointerHandler serviceId is null"))
        }
        .g {
            navigationActions.logError("ServicePointerHandler onError() $pointer", it)
        }
        .subscribe()
    }
}
