/*
 * Bottom-sheet dialog with program information for a live transmission: newInstance stores the
 * transmission, and createContent wraps it in a new TransmissionInfoFragment.
 */
package fi.melrivia.areena.ui.transmissioninfo

import androidx.fragment.app.Fragment
import fi.melrivia.areena.R
import fi.melrivia.areena.model.ILiveProgramInfo
import fi.melrivia.areena.ui.dialog.AbstractBottomSheetDialogFragment
import fi.melrivia.areena.util.argument

class TransmissionInfoDialogFragment : AbstractBottomSheetDialogFragment() {

    private var transmission: ILiveProgramInfo by argument()

    override val title: String get() {
        // Reads the nullable context, so a detached fragment gets an empty title instead of an
        // exception.
        return context?.getString(R.string.content_description_program_information) ?: ""
    }

    override fun createContent(): Fragment {
        return TransmissionInfoFragment.newInstance(transmission)
    }

    companion object {

        const val TAG = "TransmissionInfoDialogFragment"

        fun newInstance(
            transmission: ILiveProgramInfo
        ) = TransmissionInfoDialogFragment().apply {
            this.transmission = transmission
        }
    }
}
