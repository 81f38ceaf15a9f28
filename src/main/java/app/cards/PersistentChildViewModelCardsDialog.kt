/*
 * Works like the app UI view picker, but over a ViewModelCard's cards and with an optional
 * preselected id. Launcher.show puts the title, card and id in the arguments and sets the callback
 * before showing. onCreate reads them back, and createContentFragment builds the marked list. A
 * click saves the chosen card's persistent state, invokes onCardSelected and dismisses the dialog.
 */
package app.cards

import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import fi.melrivia.areena.appui.AppUiStateStore
import fi.melrivia.areena.appui.model.ViewModelCard
import javax.inject.Inject

class PersistentChildViewModelCardsDialog : CardsDialogBase(), CardsAdapter.ItemClickListener {

    @Inject
    lateinit var persistentStateAppUiSelector: AppUiStateStore

    /**
     * Copied from the arguments; when non-null it outranks both the stored id and the first card's
     * id.
     */
    var selectedId: String? = null

    var card: ViewModelCard? = null
    var onCardSelected: ((ViewModelCard) -> Unit)? = null
    private var title: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        card = arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable("arg_card", ViewModelCard::class.java)
            } else {
                it.getSerializable("arg_card") as ViewModelCard?
            }
        }
        title = arguments?.getString("arg_title")
        selectedId = arguments?.getString("arg_selected_id")
    }

    override fun createContentFragment(): Fragment {
        val view = card
        val currentStoreId = persistentStateAppUiSelector.readStoredId(view?.persistentState?.key)
        val defaultId = view?.cards?.firstOrNull()?.persistentState?.id

        // Example: with argument "x", stored "b" and first card "a", the result is "x". Without
        // the argument it is "b", and with nothing stored it is "a".
        val selectedId = this.selectedId ?: (currentStoreId ?: defaultId)
        val items = view?.cards?.map {
            CardsAdapter.Item(it.title, it.persistentState?.id == selectedId)
        }

        return CardsDialogFragment().apply {
            this.items = items ?: emptyList()
            adapter.itemClickListener = this@PersistentChildViewModelCardsDialog
        }
    }

    override fun onItemClick(position: Int) {
        // The index matches the cards list because items were mapped from it in order. A missing
        // card skips saving and the callback, yet the dialog still closes.
        card?.cards?.getOrNull(position)?.let { selectedCard ->
            persistentStateAppUiSelector.saveState(selectedCard.persistentState)
            onCardSelected?.invoke(selectedCard)
        }
        this.dismiss()
    }

    override fun getTitle() = title ?: ""

    object Launcher {
        @JvmStatic
        fun show(fragmentManager: FragmentManager, title: String?, card: ViewModelCard?,
                   selectedId: String?,
                   onCardSelected: ((ViewModelCard) -> Unit)?)
        {
            PersistentChildViewModelCardsDialog().apply {
                arguments = bundleOf(
                    "arg_title" to title,
                    "arg_card" to card,
                    "arg_selected_id" to selectedId)
                // The callback is set as a field on this instance rather than placed in the
                // bundle.
                this.onCardSelected = onCardSelected
                this.show(fragmentManager, "PersistentChildViewModelCardsDialogModal")
            }
        }
    }
}
