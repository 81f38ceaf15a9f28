/*
 * Event with no fields, so receivers can tell it apart only by its class.
 */
package fi.melrivia.areena.event.player

import fi.melrivia.areena.event.RxEvent

class PlayerPlaylistViewVisibilityCheckEvent: RxEvent
