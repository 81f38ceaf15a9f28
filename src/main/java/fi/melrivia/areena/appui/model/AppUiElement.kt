package fi.melrivia.areena.appui.model

/**
 * Marker interface for all appui element objects.
 *
 * If there ever are fields common to all appui elements, move them here.
 */
interface AppUiElement {}
