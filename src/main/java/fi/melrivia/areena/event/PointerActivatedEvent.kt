package fi.melrivia.areena.event

import fi.melrivia.areena.appui.model.AppUiPointer
import fi.melrivia.areena.appui.model.ViewModelCard

/**
 * Notifies about an activated pointer
 */
data class PointerActivatedEvent(val pointer: AppUiPointer?, val card: ViewModelCard? = null, val isSearchResult: Boolean = false): RxEvent
