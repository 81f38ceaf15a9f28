package fi.melrivia.areena.pointer

import rx.Observable
import fi.melrivia.areena.appui.model.AppUiPointer

class PackagePointerHandler(
    private val pointer: AppUiPointer,
    private val navigationActions: AppNavigator
) : ScopeProvider {
    override fun getCoroutineScope() =
            Observable.fromCallable { navigationActions.launchPackage(pointer.packageName, pointer.type) }
                .g {
                    // The message embeds the whole pointer through its toString, not only the
                    // package name.
                    navigationActions.logError("Failed to navigate to package $pointer", it)
                }
                .subscribe()
}
