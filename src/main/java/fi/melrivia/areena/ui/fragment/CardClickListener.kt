/*
 * Posts a pointer-activated event for the clicked card on the fragment's bus, then dismisses the
 * dialog.
 */
package fi.melrivia.areena.ui.fragment

import android.view.View
import fi.melrivia.areena.event.PointerActivatedEvent
import fi.melrivia.areena.appui.model.ViewModelCard

class CardClickListener(
    private val card: ViewModelCard?,
    private val fragment: DetailsDialogFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        card?.let {
            fragment.bus.post(PointerActivatedEvent(it.pointer, it))
        }
        // This runs even for a null card, so the dialog closes without posting an event.
        fragment.dismiss()
    }

}
