/*
 * Picks a PointerHandler by the pointer's type string, builds it with only the arguments that
 * handler takes, and calls handle() at once, returning its Subscription so the caller can cancel
 * the work. A type not listed throws PointerHandlerException.
 */
package fi.melrivia.areena.pointer

import android.content.Context
import fi.melrivia.areena.appui.model.AppUiPointer
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.model.ICommonMediaInfo
import rx.Subscription
import timber.log.Timber

object PointerProxyHandler {
    @Throws(PointerHandlerException::class)
    fun handlePointer(appUiPointer: AppUiPointer, card: ICommonMediaInfo?, navigationActions: NavigationActions, context: Context, title: String?): Subscription {
        Timber.d("handlePointer with type: %s", appUiPointer.type)
        // Five page-like types share NavigatorPointerHandler. The card is cast with as?, so a card
        // that is not a ViewModelCard reaches the program and service handlers as null.
        return when (appUiPointer.type) {
            "program" -> ProgramPointerHandler(appUiPointer, card as? ViewModelCard, navigationActions)
            "view" -> ViewPointerHandler(appUiPointer, card?.isSimulcast, context, navigationActions)
            "package" -> PackagePointerHandler(appUiPointer, navigationActions)
            "player" -> PlayerPointerHandler(appUiPointer, card, navigationActions)
            "series" -> SeriesPointerHandler(appUiPointer, navigationActions)
            "external-html",
            "zendesk",
            "clip",
            "html",
            "article-html" -> NavigatorPointerHandler(appUiPointer, context, navigationActions, title)
            "app" -> AppPointerHandler(appUiPointer, navigationActions)
            "service" -> ServicePointerHandler(appUiPointer, card as? ViewModelCard, navigationActions)
            // A pointer with no type is still opened through the navigator handler if it carries a
            // uri. Without one it is rejected.
            null -> {
                if (appUiPointer.uri == null) {
                    throw PointerHandlerException("Pointer type not supported ${appUiPointer.type}")
                } else {
                    NavigatorPointerHandler(appUiPointer, context, navigationActions, title)
                }
            }
            else -> throw PointerHandlerException("Pointer type not supported ${appUiPointer.type}")
        }.handle()
    }
}
