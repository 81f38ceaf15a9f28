package click

import android.view.View
import fi.melrivia.areena.appui.adapter.viewholder.CardViewHolder
import fi.melrivia.areena.event.CardSelectedEvent

/**
 * The play button of a list card: the card is selected for playback rather than for its details.
 */
class PlayClickListener(private val holder: CardViewHolder) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.sendImpressionAnalytics()
        holder.bus.post(CardSelectedEvent(holder.card, false))
        // The card's play navigator goes to the screen's navigation, as its control button would.
        holder.card.playNavigator?.let { holder.controlManager.onNavigatorClicked(v.context, it) }
    }
}
