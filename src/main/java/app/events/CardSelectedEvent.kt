/*
 * Event carrying a selected card and whether its details were chosen.
 */
package app.events

import fi.melrivia.areena.appui.model.ViewModelCard

data class CardSelectedEvent(val card: ViewModelCard, val detailsSelected: Boolean): PlayerEvent
