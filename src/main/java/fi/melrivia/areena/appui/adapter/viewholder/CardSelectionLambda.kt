/*
 * Function object that stores a chosen card on a deck holder, then binds it through the base card
 * binding.
 */
package fi.melrivia.areena.appui.adapter.viewholder

import fi.melrivia.areena.appui.model.ViewModelCard

class CardSelectionLambda(private val holder: DeckCardViewHolder)
    : ((ViewModelCard) -> Unit) {
    override fun invoke(card: ViewModelCard) {
                    holder.card = card
                    holder.bindViaSuper(holder.card)
                }
                }
