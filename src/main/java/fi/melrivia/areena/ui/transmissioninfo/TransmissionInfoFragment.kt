package fi.melrivia.areena.ui.transmissioninfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import fi.melrivia.areena.databinding.FragmentTransmissionInfoBinding
import fi.melrivia.areena.model.ILiveProgramInfo
import fi.melrivia.areena.util.argument

class TransmissionInfoFragment : Fragment() {

    private var transmission: ILiveProgramInfo by argument()

    private var _binding: FragmentTransmissionInfoBinding? = null

    // Only valid between onCreateView and onDestroyView
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        _binding = FragmentTransmissionInfoBinding.inflate(inflater, container, false)
        // A missing title or description becomes an empty string, so the binding never receives
        // null.
        binding.title = transmission.primaryTitle ?: ""
        binding.description = transmission.description ?: ""
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy while the fragment itself may live on. Any later binding
        // access throws through the !! getter.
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
