/*
 * Shows a live transmission's title and description: onCreateView inflates the layout with data
 * binding, fills both text fields from the transmission and returns the root, and onDestroyView
 * releases the binding.
 */
package fi.melrivia.areena.ui.transmissioninfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.TitleSubtitleBinding
import com.yle.webtv.R
import fi.melrivia.areena.model.ILiveProgramInfo
import fi.melrivia.areena.util.argument

class TransmissionInfoFragment : Fragment() {

    private var transmission: ILiveProgramInfo by argument()

    private var _binding: TitleSubtitleBinding? = null

    // Only valid between onCreateView and onDestroyView
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_transmission_info, container, false)
        // Missing values become empty strings, so a transmission with a null description shows a
        // blank subtitle rather than passing null to the binding.
        binding.setTitle(transmission.primaryTitle ?: "")
        binding.setSubtitle(transmission.description ?: "")
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {

        fun newInstance(
            transmission: ILiveProgramInfo
        ) = TransmissionInfoFragment().apply {
            this.transmission = transmission
        }
    }
}
