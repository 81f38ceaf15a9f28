package fi.melrivia.areena.event

/**
 * Super type for all global non generic events
 */
interface RxEvent
