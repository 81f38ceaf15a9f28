/*
 * Navigates to the package for the pointer's id when handle() subscribes. A failure is reported
 * with the whole pointer in the message and then ignored by the empty error callback.
 */
package fi.melrivia.areena.pointer

import rx.Observable
import fi.melrivia.areena.appui.model.AppUiPointer

class PackagePointerHandler(
    val pointer: AppUiPointer,
    val navigationActions: NavigationActions
) : PointerHandler {
    override fun handle() =
            Observable.fromCallable { navigationActions.navigateToPackage(pointer.id) }
                .doOnError {
                    navigationActions.onError(it, "Failed to navigate to package $pointer")
                }
                .subscribe({}, {})
}
