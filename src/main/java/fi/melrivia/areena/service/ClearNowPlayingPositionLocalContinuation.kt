/*
 * A suspending step that clears the owner's last played history item when invoked.
 */
package fi.melrivia.areena.service

internal class ClearNowPlayingPositionLocalContinuation(
        private val owner: AbstractPlayerService
) {
    suspend operator fun invoke() {
        owner.historyService.clearLastPlayedItem()
    }
}
