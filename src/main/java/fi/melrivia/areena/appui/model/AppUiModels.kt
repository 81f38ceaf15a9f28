/*
 * Gives a uniform list of cards from any implementing model.
 */
package fi.melrivia.areena.appui.model

interface AppUiModels {
    fun asCards() : List<ViewModelCard>
}
