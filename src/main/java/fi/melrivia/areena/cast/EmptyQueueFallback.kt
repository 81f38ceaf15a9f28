/*
 * Maps any Throwable to an empty card list and discards the error itself.
 */
package fi.melrivia.areena.cast

import fi.melrivia.areena.appui.model.ViewModelCard

internal object EmptyQueueFallback : (Throwable) -> List<ViewModelCard> {
    override fun invoke(error: Throwable): List<ViewModelCard> {
        return emptyList()
    }

}
