/*
 * Requests a collapse by emitting true on the view model's action events.
 */
package fi.melrivia.areena.appui.fragment.miniplayer

internal class TryCollapseLambda(private val model: MiniPlayerViewModel) {
    suspend operator fun invoke() {
        model.actionEvents.emit(true)
    }
}
