/*
 * Immutable RxEvent carrying only an integer itemId, so events with the same id are equal.
 */
package fi.melrivia.areena.event.chromecast

import fi.melrivia.areena.event.RxEvent

data class CastQueueSkipEvent(val itemId: Int) : RxEvent
