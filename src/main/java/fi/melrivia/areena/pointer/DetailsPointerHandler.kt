/*
 * Opens the page for the pointer's id when getCoroutineScope() subscribes. The call runs inside
 * fromCallable, and any failure is logged with the id and then dropped by the empty error
 * callback.
 */
package fi.melrivia.areena.pointer

import rx.Observable
import fi.melrivia.areena.appui.model.AppUiPointer

class DetailsPointerHandler(
    private val pointer: AppUiPointer,
    private val navigationActions: AppNavigator
) : ScopeProvider {
    override fun getCoroutineScope() =
            Observable.fromCallable {
                navigationActions.openPage(pointer.id)
            }
                .doOnError {
                    navigationActions.logError("Failed to navigate to details ${pointer.id}", it)
                }
                .subscribe({ }, { })
}
