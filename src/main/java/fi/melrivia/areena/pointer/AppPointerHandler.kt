package fi.melrivia.areena.pointer

import rx.Observable
import fi.melrivia.areena.appui.model.AppUiPointer

class AppPointerHandler(
    private val pointer: AppUiPointer,
    private val navigationActions: AppNavigator
) : ScopeProvider {
    /**
     * showPage runs inside fromCallable, so it executes only when subscribe() at the end of this
     * chain is reached.
     */
    override fun getCoroutineScope() =
            Observable.fromCallable {
                navigationActions.showPage(pointer.type)
            }
                .g {
                    navigationActions.logError("AppPointerHandler, failed to handle intent", it)
                }
                .subscribe()
}
