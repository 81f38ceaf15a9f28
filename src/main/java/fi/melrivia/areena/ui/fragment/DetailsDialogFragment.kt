/*
 * Shows a details dialog for a card: the required details card fills the binding, its formatted
 * generic labels fill a vertical list, and the optional episode card supplies a pointer and the
 * card given to two of the three click listeners. Both cards are written through argument
 * delegates by newInstance before the fragment is shown, and are read back in onCreateView to
 * build the view.
 */
package fi.melrivia.areena.ui.fragment

import app.ui.cardlist.DetailsListAdapter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.yle.webtv.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.DialogBinding
import fi.melrivia.areena.event.RxBus
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.ui.ControlManager
import fi.melrivia.areena.util.FragmentArgumentDelegate
import fi.melrivia.areena.util.FragmentNullableArgumentDelegate
import javax.inject.Inject
import app.queue.ClickHandler

@AndroidEntryPoint
class DetailsDialogFragment : InjectableFragment() {
    @Inject lateinit var controlManager: ControlManager
    @Inject lateinit var bus: RxBus

    /**
     * Set in onCreateView and cleared in onDestroyView, so the binding!! calls are valid only
     * between those two points.
     */
    private var binding: DialogBinding? = null

    // Property delegates holding the cards
    private val detailsCardArgument = FragmentArgumentDelegate<ViewModelCard>()
    private val episodeCardArgument = FragmentNullableArgumentDelegate<ViewModelCard>()

    /**
     * Non-null card backed by the required delegate; the episode card below uses the nullable one
     * because it may be absent.
     */
    private var detailsCard: ViewModelCard
        get() = detailsCardArgument.getValue(this, DetailsDialogFragment::detailsCard)
        set(value) {
            detailsCardArgument.setValue(this, DetailsDialogFragment::detailsCard, value)
        }

    private var episodeCard: ViewModelCard?
        get() = episodeCardArgument.getValue(this, DetailsDialogFragment::episodeCard)
        set(value) {
            episodeCardArgument.setValue(this, DetailsDialogFragment::episodeCard, value)
        }

    companion object {
        /**
         * Both cards are stored through the setters before the fragment is shown; passing null for
         * card leaves the pointer unbound and hands null to the tertiary and secondary listeners.
         */
        fun newInstance(detailsCard: ViewModelCard, card: ViewModelCard?): DetailsDialogFragment {
            val dialogFragment = DetailsDialogFragment()
            dialogFragment.detailsCard = detailsCard
            dialogFragment.episodeCard = card
            return dialogFragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        timber.log.Timber.d("onCreateView() %s", javaClass.simpleName)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_details_dialog, container, false)
        // Read once into a local so the same value feeds the null check and both listeners.
        val episodeCard = this.episodeCard
        binding!!.setCard(detailsCard)
        episodeCard?.let {
            binding!!.setPointer(it.pointer)
        }

        val subTitle: String? = detailsCard.labels.seriesTitleLabel?.formatted
        binding!!.setSubtitle(subTitle)
        binding!!.labelList.layoutManager = LinearLayoutManager(context)

        // Labels without formatted text are dropped, so three labels with one null formatted value
        // give a two-row list.
        val labels = detailsCard.labels.genericLabels.mapNotNull {
            it.formatted
        }
        val adapter = DetailsListAdapter(ArrayList(labels))
        binding!!.labelList.adapter = adapter
        binding!!.setTertiaryClickListener(CardClickListener(episodeCard, this))
        binding!!.setSecondaryClickListener(CardActivatorClickListener(episodeCard, this))
        binding!!.setPrimaryClickListener(ClickHandler(this, 3))
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            val window = window
            // Transparent window background with full width and content height; nothing is done
            // when dialog is null.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }
}
