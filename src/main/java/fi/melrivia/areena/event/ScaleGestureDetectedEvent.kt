package fi.melrivia.areena.event

/**
 * Notification that "scale" gesture state changed
 */
data class ScaleGestureDetectedEvent(val expand: Boolean): RxEvent
