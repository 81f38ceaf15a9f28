/*
 * Forwards one stored player event to the service's handlePlayerEvent each time it is invoked with
 * a player service.
 */
package fi.melrivia.areena.player

import app.events.PlayerEvent

class EventDispatcher(
    private val event: PlayerEvent
) : (AreenaPlayerService) -> Unit {
    override fun invoke(service: AreenaPlayerService) {
        service.handlePlayerEvent(event)
    }
}
