/*
 * Event type that carries a nullable series id and implements RxEvent.
 */
package fi.melrivia.areena.event

data class NoEpisodeSelectedEvent(val seriesId: String?) : RxEvent
