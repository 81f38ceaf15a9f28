package fi.melrivia.areena.event

/**
 * Responsible for toggling UI.
 */
class ToggleUiRequestEvent: RxEvent
