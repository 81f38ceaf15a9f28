/*
 * An error fallback that ignores the throwable and returns an empty card list.
 */
package fi.melrivia.areena.cast

import fi.melrivia.areena.appui.model.ViewModelCard

object EmptyListOnError : (Throwable) -> List<ViewModelCard> {
    override fun invoke(e: Throwable): List<ViewModelCard> =
        emptyList()
}
