/*
 * Turns a click on an EPG card's play button into a PointerActivatedEvent carrying the pointer and
 * card, posted on the holder's bus.
 */
package fi.melrivia.areena.appui.adapter.viewholder

import android.view.View
import fi.melrivia.areena.event.PointerActivatedEvent
import fi.melrivia.areena.appui.model.AppUiPointer
import fi.melrivia.areena.appui.model.ViewModelCard

/**
 * Publishes the pointer of an EPG card when it is clicked.
 */
class EpgPointerClickListener(
        private var holder: EpgCardViewHolder,
        private var pointer: AppUiPointer,
        private var model: ViewModelCard
) : View.OnClickListener {

    override fun onClick(view: View) {
        // The third event argument is always false for this listener.
        holder.bus.post(PointerActivatedEvent(pointer, model,
                false))
    }
}
