/*
 * Full-screen bottom sheet that shows a TransmissionInfoFragment for its transmission, titled with
 * the program-information string.
 */
package programinfo

import fi.melrivia.areena.util.FragmentArgumentDelegate
import androidx.fragment.app.Fragment
import com.yle.webtv.R
import fi.melrivia.areena.model.ILiveProgramInfo
import ui.bottomsheet.FullScreenBottomSheetFragment

class TransmissionInfoScreen : FullScreenBottomSheetFragment() {
    companion object

    var transmission: ILiveProgramInfo by FragmentArgumentDelegate()

    override fun getContentFragment(): Fragment {
        // Each new content fragment gets this screen's transmission, so the screen's own value
        // must be set before this runs.
        return TransmissionInfoFragment().apply { transmission = this@TransmissionInfoScreen.transmission }
    }

    /**
     * Gives an empty title while the fragment has no context, such as when it is not attached.
     */
    override fun getTitle(): String = context?.getString(R.string.content_description_program_information) ?: ""
}
