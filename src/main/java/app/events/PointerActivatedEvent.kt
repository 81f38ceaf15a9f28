/*
 * Event for an activated pointer, with an optional card and a search-result flag defaulting false.
 */
package app.events

import fi.melrivia.areena.appui.model.AppUiPointer
import fi.melrivia.areena.appui.model.ViewModelCard

data class PointerActivatedEvent(
    val pointer: AppUiPointer?,
    val card: ViewModelCard? = null,
    val isSearchResult: Boolean = false
    ): PlayerEvent
