/*
 * Shows a live program's title and description in a title and subtitle data-binding layout.
 * onCreateView reads transmission, so it has to be assigned before the view is created, as
 * TransmissionInfoScreen does. The binding lives only between onCreateView and onDestroyView.
 */
package programinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import fi.melrivia.areena.util.FragmentArgumentDelegate
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.TitleSubtitleBinding
import com.yle.webtv.R
import fi.melrivia.areena.model.ILiveProgramInfo

class TransmissionInfoFragment : Fragment() {
    companion object

    var transmission: ILiveProgramInfo by FragmentArgumentDelegate()

    private var binding: TitleSubtitleBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_transmission_info, container, false)
        // A null title or description is bound as an empty string.
        binding!!.title = transmission.primaryTitle ?: ""
        binding!!.subtitle = transmission.description ?: ""
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference keeps the destroyed view's binding from outliving it; it stays
        // null until the next onCreateView.
        binding = null
    }
}
