/*
 * Opens the page named by the pointer's type when getCoroutineScope() subscribes. Failures are
 * logged and then dropped by the empty error callback.
 */
package fi.melrivia.areena.pointer

import android.content.Context
import rx.Observable
import fi.melrivia.areena.appui.model.AppUiPointer

class NavigationPointerHandler(
    private val pointer: AppUiPointer,
    private val context: Context,
    private val navigationActions: AppNavigator,
    private val label: String
) : ScopeProvider {
    override fun getCoroutineScope() =
            Observable.fromCallable {
                // Passes the pointer's type, while the details handler passes its id.
                navigationActions.openPage(pointer.type)
            }
                .doOnError {
                    navigationActions.logError("Failed to handle Navigation pointer", it)
                }
                .subscribe({ }, { })
}
