/*
 * Long-pressing a card posts a CardSelectedEvent with true and reports the press as consumed.
 */
package fi.melrivia.areena.appui.adapter.viewholder

import android.view.View
import fi.melrivia.areena.event.CardSelectedEvent

class LongClickListener(
    val viewHolder: CardViewHolder
) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        viewHolder.bus.post(CardSelectedEvent(viewHolder.card, true))
        return true
    }
}
