/*
 * Turns seconds into millis on the given card, for example 42 becomes 42000. It changes that same
 * card instance in place and returns it.
 */
package fi.melrivia.areena.player

import fi.melrivia.areena.appui.model.ViewModelCard

internal class WatchedDurationUpdater(private val viewModelCard: ViewModelCard) : (Int) -> ViewModelCard {
    override fun invoke(integer: Int): ViewModelCard {
        viewModelCard.localWatchedDurationMillis = integer * 1000
        return viewModelCard
    }
}
