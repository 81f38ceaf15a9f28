/*
 * Carries no data; EventHandler routes it to onHistoryUpdatedEvent.
 */
package fi.melrivia.areena.event

class HistoryUpdatedEvent : RxEvent
