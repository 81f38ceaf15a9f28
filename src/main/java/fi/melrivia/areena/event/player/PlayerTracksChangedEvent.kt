/*
 * Payload-free RxEvent, so only its class tells receivers what happened.
 */
package fi.melrivia.areena.event.player

import fi.melrivia.areena.event.RxEvent

class PlayerTracksChangedEvent: RxEvent
