/*
 * Shows the cards returned by a ViewModelCard's getCards() as a bottom-sheet selection list and
 * records which card the user picks. createContent chooses the card that starts marked in a fixed
 * order: first an explicit selectedId from the arguments, then the id that
 * persistentStateAppUiSelector saved under the card's persistent key, then the first card's id.
 * Picking a card saves its persistent state, passes it to onSelectedListener and dismisses the
 * sheet. show builds the fragment through newInstance and attaches the listener before showing it.
 */
package fi.melrivia.areena.ui.persistentchilddialog

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import fi.melrivia.areena.appui.PersistentStateAppUiSelector
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.dagger.SharedComponentProvider
import fi.melrivia.areena.ui.dialog.AbstractBottomSheetDialogFragment
import javax.inject.Inject

class PersistentChildViewModelCardsDialogModal : AbstractBottomSheetDialogFragment(),
    SimpleCardListAdapter.Listener {

    @Inject
    lateinit var persistentStateAppUiSelector: PersistentStateAppUiSelector
    private var argTitle: String? = null
    /**
     * Null when the caller passed no selectedId, so the saved choice or the first card applies.
     */
    private var argSelectedId: String? = null
    private var card: ViewModelCard? = null
    var onSelectedListener: ((ViewModelCard) -> Unit)? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        SharedComponentProvider.getAppComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        card = arguments?.getSerializable(ARG_CARD) as? ViewModelCard
        argTitle = arguments?.getString(ARG_TITLE)
        argSelectedId = arguments?.getString(ARG_SELECTED_ID)
    }

    override val title: String get() {
        return argTitle.orEmpty()
    }

    override fun createContent(): Fragment {
        val cardKey = card?.persistentState?.key
        // Check if we already have a saved selection
        var selectedItemId = persistentStateAppUiSelector.getSelectedPersistentState(cardKey)
        val customSelectedId = argSelectedId
        // Example: with a saved id "b" and a selectedId of "c", "c" wins. With neither of them,
        // the first card's id is used. The saved lookup runs even when the explicit id then
        // overrides it.
        if (customSelectedId == null) {
            // Use selected if not user defined
            if (selectedItemId == null) {
                selectedItemId = card?.getCards()?.firstOrNull()?.persistentState?.id
            }
        } else {
            // Override selected with user defined
            selectedItemId = customSelectedId
        }

        // getCards() is called again in onSelected, so a tapped position maps to the right card
        // only while it returns the cards in the same order.
        val data = card?.getCards()?.map {
            SimpleCardListAdapter.Item(
                it.title,
                it.persistentState?.id == selectedItemId
            )}

        val cardsFragment = SimpleCardListFragment.newInstance(data)
        cardsFragment.adapter.listener = this
        return cardsFragment
    }

    override fun onSelected(position: Int) {
        // Save and report the chosen card, if there is one at this position
        card?.getCards()?.getOrNull(position)
            ?.let { card ->
                persistentStateAppUiSelector.saveSelectedPersistentState(card.persistentState)

                onSelectedListener?.invoke(card)
            }

        // Close modal in any case
        dismiss()
    }

    companion object {

        const val TAG = "PersistentChildViewModelCardsDialogModal"

        private const val ARG_TITLE = "arg_title"
        private const val ARG_CARD = "arg_card"
        private const val ARG_SELECTED_ID = "arg_selected_id"

        /**
         * selectedId may be null. bundleOf then stores a null entry, and getString returns null
         * for it in onCreate.
         */
        @JvmStatic
        fun newInstance(
            title: String,
            card: ViewModelCard,
            selectedId: String? = null
        ): PersistentChildViewModelCardsDialogModal {
            return PersistentChildViewModelCardsDialogModal().apply {
                arguments = bundleOf(
                    ARG_TITLE to title,
                    ARG_CARD to card,
                    ARG_SELECTED_ID to selectedId
                )
            }
        }

        @JvmStatic
        fun show(
            fm: FragmentManager,
            title: String,
            card: ViewModelCard,
            selectedId: String? = null,
            listener: ((ViewModelCard) -> Unit)? = null
        ) {
            val dialog = newInstance(title, card, selectedId)
            // As in the other modal, the listener is kept only in memory and is not written to the
            // arguments.
            dialog.onSelectedListener = listener
            dialog.show(fm, TAG)
        }
    }
}
