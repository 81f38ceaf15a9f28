package fi.melrivia.areena.ui.fragment

import android.view.View
import events.PresentContentEvent
import fi.melrivia.areena.appui.model.ViewModelCard

class CardClickListener(
    private val card: ViewModelCard?,
    private val fragment: DetailsDialogFragment
) : View.OnClickListener {

    /**
     * A null card only dismisses; otherwise the content event is published before dismissing.
     */
    override fun onClick(v: View?) {
        card?.let {
            fragment.bus.publish(PresentContentEvent(it.pointer, it))
        }
        fragment.dismiss()
    }

}
