/*
 * Forwards player events to the owning service. Only PlayerStateEvent instances are passed on;
 * every other event type is dropped.
 */
package fi.melrivia.areena.service

import app.events.PlayerEvent
import playerevents.PlayerStateEvent

internal class PlayerEventHandler constructor(
        private val owner: AbstractPlayerService
) : Function1<PlayerEvent, Unit> {

    override fun invoke(it: PlayerEvent) {
        if (it is PlayerStateEvent) {
            owner.handlePlayerStateEvent(it)
        }

    }

}
