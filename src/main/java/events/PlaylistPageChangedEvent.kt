package events

import fi.melrivia.areena.event.RxEvent

/**
 * The player's playlist received a page of cards.
 */
class PlaylistPageChangedEvent : RxEvent
