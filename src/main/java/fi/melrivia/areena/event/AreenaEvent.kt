package fi.melrivia.areena.event

/**
 * Empty interface to describe all Areena events.
 */
interface AreenaEvent
