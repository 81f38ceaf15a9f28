package fi.melrivia.areena.event

import fi.melrivia.areena.appui.model.ViewModelCard

/**
 * An Event fired when a user selects a card from a UiComponent
 *
 * @param card The ViewModelCard that was selected by the user
 */
data class CardSelectedEvent @JvmOverloads constructor(
    @JvmField val card: ViewModelCard,
    @JvmField val detailsSelected: Boolean = false
) : RxEvent
