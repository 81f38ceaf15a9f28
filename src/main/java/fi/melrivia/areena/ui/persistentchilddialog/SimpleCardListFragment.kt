/*
 * Shows a fixed list of simple cards in a RecyclerView. newInstance stores the items through the
 * argument delegate, onCreateView inflates the layout and attaches the spacing decoration and this
 * fragment's adapter, and onViewCreated then gives the stored items to that adapter.
 */
package fi.melrivia.areena.ui.persistentchilddialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import fi.melrivia.areena.shared.R
import fi.melrivia.areena.shared.databinding.FragmentDialogCardsSimpleBinding
import app.ui.controls.SpacingItemDecoration
import fi.melrivia.areena.util.argument

class SimpleCardListFragment : Fragment() {

    companion object {
        fun newInstance(items: List<SimpleCardListAdapter.Item>?) =
                SimpleCardListFragment().also {
                    // A null list becomes an empty one, so the non-null items property is always
                    // set.
                    it.items = items ?: emptyList()
                }
    }

    /**
     * Created with the fragment, so the adapter outlives each inflated view and keeps its items
     * across view recreation.
     */
    val adapter = SimpleCardListAdapter()
    private var _binding: FragmentDialogCardsSimpleBinding? = null

    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    private var items by argument<List<SimpleCardListAdapter.Item>>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentDialogCardsSimpleBinding.inflate(inflater, container, false)

        binding.recyclerViewCards.run {
            addItemDecoration(SpacingItemDecoration())
            adapter = this@SimpleCardListFragment.adapter
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.items = items
    }

}
