package fi.melrivia.areena.event

/**
 * Posted when a list page has been loaded and shown.
 */
class PageLoadedEvent : RxEvent
