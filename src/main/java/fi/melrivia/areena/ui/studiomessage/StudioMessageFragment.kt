/*
 * Shows the studio message layout for one card: onCreateView inflates it with data binding, binds
 * the card and returns the root view, and onDestroyView drops the binding again.
 */
package fi.melrivia.areena.ui.studiomessage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.NavigatorsBinding
import com.yle.webtv.R
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.util.argument

class StudioMessageFragment : Fragment() {

    private var card: ViewModelCard by argument()

    /**
     * Non-null only while the view exists; it is cleared in onDestroyView so the fragment keeps no
     * reference to a destroyed view.
     */
    private var _binding: NavigatorsBinding? = null

    // Only valid between onCreateView and onDestroyView
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_send_message_to_studio, container, false)
        // Must follow the assignment above, since the binding getter throws while _binding is
        // null.
        binding.setCard(card)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {

        @JvmStatic
        fun newInstance(card: ViewModelCard) = StudioMessageFragment().apply {
            this.card = card
        }
    }
}
