package fi.melrivia.areena.event

/**
 * An Event that requests toggling fullscreen mode
 */
class FullScreenToggleEvent : RxEvent
