/*
 * Handles a card click: unless the card is restricted, it publishes a card click event and then a
 * now-playing change event on the owning holder's bus.
 */
package fi.melrivia.areena.appui.adapter.viewholder

import android.view.View
import cardevents.CardClickEvent
import app.events.NowPlayingCardChangedEvent
import fi.melrivia.areena.appui.model.ViewModelCard

class CardClickListener(val card: ViewModelCard, val owner: HistoryProgressViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!card.isRestricted) {
            owner.bus.publish(CardClickEvent(card, null, -1, true))
            owner.bus.publish(NowPlayingCardChangedEvent(card))
        }
    }
}
