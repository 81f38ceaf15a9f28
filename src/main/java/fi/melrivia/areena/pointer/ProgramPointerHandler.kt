/*
 * Opens the player for a card that is a current video broadcast and is simulcast or live, and
 * otherwise opens details for the pointer's id. Everything runs when handle() subscribes, and
 * errors go to onError.
 */
package fi.melrivia.areena.pointer

import rx.Observable
import fi.melrivia.areena.appui.model.AppUiPointer
import fi.melrivia.areena.appui.model.ViewModelCard

class ProgramPointerHandler(
    private val pointer: AppUiPointer,
    private val card: ViewModelCard?,
    private val navigationActions: NavigationActions
) : PointerHandler {

    override fun handle() =
        Observable.fromCallable(java.util.concurrent.Callable {
            // isVideo is nullable, so null counts as not video. For example, a live video card
            // whose broadcast is not current goes to details.
            if (card != null && card.isVideo == true && card.isBroadcastCurrent && (card.isSimulcast || card.isLive)) {
                navigationActions.startPlayerActivity(card)
            } else {
                pointer.id?.let {
                    navigationActions.navigateToDetails(it)
                } ?: throw
                PointerException("Failed to handle ProgramPointer, missing id. appUiPointer=$pointer")
            }
        })
        .subscribe({ }, { e -> navigationActions.onError(e) })
}
