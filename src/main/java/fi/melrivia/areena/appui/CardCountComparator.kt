/*
 * Orders model lists by how many cards asCards() returns, fewer first.
 */
package fi.melrivia.areena.appui

import fi.melrivia.areena.appui.model.AppUiModelsList

val CardCountComparator: (model1: AppUiModelsList, model2: AppUiModelsList) -> Int = { model1, model2 -> model1.asCards().size.compareTo(model2.asCards().size) }
