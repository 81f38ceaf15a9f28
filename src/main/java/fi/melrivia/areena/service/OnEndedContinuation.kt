/*
 * A suspending step that reports the owner's current media id, read at call time, as ended to the
 * history service.
 */
package fi.melrivia.areena.service

internal class OnEndedContinuation(private val owner: AbstractPlayerService){
    suspend operator fun invoke() {
        val service = owner.historyService
        service.onMediaEnded(owner.currentMediaId)
    }
}
