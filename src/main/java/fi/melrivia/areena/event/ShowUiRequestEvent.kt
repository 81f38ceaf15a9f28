package fi.melrivia.areena.event

/**
 * Responsible for showing/hiding UI.
 * True for show, false for hide.
 */
data class ShowUiRequestEvent(@JvmField val show: Boolean): RxEvent
