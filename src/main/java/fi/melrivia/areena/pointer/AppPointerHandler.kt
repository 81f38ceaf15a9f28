package fi.melrivia.areena.pointer

import android.content.Intent
import android.net.Uri
import rx.Observable
import fi.melrivia.areena.appui.model.AppUiPointer

class AppPointerHandler(
    private val pointer: AppUiPointer,
    private val navigationActions: NavigationActions
) : PointerHandler {
    /**
     * The intent is handled inside fromCallable, so it executes only when subscribe() at the end of this
     * chain is reached.
     */
    override fun handle() =
            Observable.fromCallable {
                navigationActions.handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse(pointer.uri)))
            }
                .doOnError {
                    navigationActions.onError(it, "AppPointerHandler, failed to handle intent")
                }
                .subscribe({ }, { })
}
