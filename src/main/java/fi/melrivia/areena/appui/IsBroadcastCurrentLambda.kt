/*
 * Predicate that returns a view model card's isBroadcastCurrent flag unchanged.
 */
package fi.melrivia.areena.appui

import fi.melrivia.areena.appui.model.ViewModelCard

val IsBroadcastCurrentLambda: (model: ViewModelCard) -> Boolean = { model -> model.isBroadcastCurrent }
