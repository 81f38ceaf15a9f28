/*
 * Binds a deck card, a card holding child cards, through CardViewHolder's binding. It shows the
 * card that getPersistedOrFirstCard returns for the deck, or the deck itself when that is null.
 * Each bind subscribes to persistent-state changes for the deck's key and rebinds the child when
 * one arrives. The subscription is replaced on every bind and cancelled on detach. A click opens a
 * dialog of the deck's cards, and the chosen one is bound directly.
 */
package fi.melrivia.areena.appui.adapter.viewholder

import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding

import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.shared.BR
import fi.melrivia.areena.shared.R
import fi.melrivia.areena.ui.persistentchilddialog.PersistentChildViewModelCardsDialogModal
import fi.melrivia.areena.util.Utils

import rx.Subscription

class DeckViewHolder(binding: ViewDataBinding, listener: CardViewHolder.Listener): CardViewHolder(binding, listener) {

    /**
     * Set in onBind before bindChild runs, and before the click listener can read it.
     */
    private lateinit var deckCard: ViewModelCard
    private var persistentStateChangedSubscription: Subscription? = null

    private val cardSelectClick = View.OnClickListener { view ->
        (Utils.findActivity(view.context) as? AppCompatActivity)?.apply {
            val title = itemView.resources.getString(R.string.choose_station)
            PersistentChildViewModelCardsDialogModal.show(
                    supportFragmentManager,
                    title,
                    deckCard
            ) { selected ->
                this@DeckViewHolder.card = selected
                // Calling the superclass onBind skips this class's onBind. As a result, deckCard
                // and the subscription stay tied to the deck while the chosen card is displayed.
                super@DeckViewHolder.onBind(this@DeckViewHolder.card, emptyList<Any>())
            }
        }
    }


    override fun onBind(model: ViewModelCard, payloads: List<Any>) {
        // The old subscription is cancelled first, so a recycled holder does not rebind for its
        // previous deck.
        persistentStateChangedSubscription?.unsubscribe()
        deckCard = model
        bindChild(payloads)
        persistentStateChangedSubscription =
                persistentStateAppUiSelector.getPersistentStateChangedObservable()
                .distinctUntilChanged()
                .filter { it.key == model.persistentState?.key }
                .subscribe {
                    // Reuses the payloads from the bind that created this subscription.
                    bindChild(payloads)
                }
    }

    private fun bindChild(payloads: List<Any>) {
        val child = persistentStateAppUiSelector.getPersistedOrFirstCard(deckCard) ?: deckCard
        super.onBind(child, payloads)

        // The deck's select listener is set after the superclass bind on every child rebind.
        binding.setVariable(BR.deckCardSelectClickListener, cardSelectClick)
    }

    override fun onDetached() {
        persistentStateChangedSubscription?.unsubscribe()
        super.onDetached()
    }

}
