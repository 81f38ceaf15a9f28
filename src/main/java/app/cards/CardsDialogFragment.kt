/*
 * Hosts a RecyclerView backed by a CardsAdapter and fills it from items once its view exists. The
 * owner sets items and the adapter's itemClickListener right after construction, before the view
 * is created. onViewCreated then copies items into the adapter and redraws every row.
 */
package app.cards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.a_2
import androidx.fragment.app.Fragment
import app.ui.controls.SpacingItemDecoration
import com.yle.webtv.databinding.FragmentDialogCardsSimpleBinding

class CardsDialogFragment : Fragment() {

    val adapter = CardsAdapter(0)

    var items: List<CardsAdapter.Item> by a_2()

    private var binding: FragmentDialogCardsSimpleBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val decoration = SpacingItemDecoration()

        binding = FragmentDialogCardsSimpleBinding.inflate(inflater, container, false).apply {
            recyclerView.apply {
                addItemDecoration(decoration)
                adapter = this@CardsDialogFragment.adapter
            }
        }

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after onCreateView has attached the adapter, so the full refresh reaches the
        // list.
        adapter.items = items
        adapter.notifyDataSetChanged()
    }

    companion object {
    }
}
