/*
 * Hosts the studio message form in a bottom-sheet dialog: newInstance stores the card, and
 * createContent hands that same card to a new StudioMessageFragment.
 */
package fi.melrivia.areena.ui.studiomessage

import androidx.fragment.app.Fragment
import fi.melrivia.areena.R
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.ui.dialog.AbstractBottomSheetDialogFragment
import fi.melrivia.areena.util.argument

class SendMessageFullscreenDialogFragment : AbstractBottomSheetDialogFragment() {

    private var card: ViewModelCard by argument()

    override val title: String get() {
        // Fragment.getString needs an attached context and throws otherwise, so title should be
        // read only while the fragment is attached.
        return getString(R.string.live_radio_send_message_to_studio)
    }

    override fun createContent(): Fragment {
        return StudioMessageFragment.newInstance(card)
    }

    companion object {

        const val TAG = "SendMessageFullscreenDialogFragment"

        @JvmStatic
        fun newInstance(card: ViewModelCard) = SendMessageFullscreenDialogFragment().apply {
            this.card = card
        }
    }
}
