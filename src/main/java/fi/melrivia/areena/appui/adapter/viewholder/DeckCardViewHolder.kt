package fi.melrivia.areena.appui.adapter.viewholder

import androidx.databinding.ViewDataBinding
import fi.melrivia.areena.shared.BR
import rx.Subscription
import app.queue.ClickHandler
import app.ui.cardlist.CardListAdapter
import fi.melrivia.areena.appui.model.ViewModelCard
import timber.log.Timber
/**
 * Shows the card of a deck that is selected in the persistent state, falling back to the first card.
 */
class DeckCardViewHolder(override val binding: ViewDataBinding, listener: CardListAdapter)
    : CardViewHolder(binding, listener, null) {

    lateinit var deckCard: ViewModelCard

    private val refreshCallback = ClickHandler(this, 1)

    private var subscription: Subscription? = null

    override fun onBindStart() {
        // Drops the previous state subscription so updates for an old card cannot rebind this
        // holder.
        subscription?.unsubscribe()
        removeReminderReceiver()

    }

    override fun onBind(card: ViewModelCard, payloads: List<Any>) {
        // Bind may run without onBindStart, so the subscription is dropped here too.
        subscription?.unsubscribe()
        deckCard = card
        bindSelectedCard(payloads)

        // Rebinds only when the stored state for this deck's key changes.
        subscription = persistentStateAppUiSelector.getPersistentStateChangedObservable().distinctUntilChanged()
                .filter { it.key == card.persistentState?.key }
                .subscribe {
                    bindSelectedCard(payloads)
                }
    }

    fun bindViaSuper(card: ViewModelCard) = super.onBind(card, emptyList())

    fun bindSelectedCard(payloads: List<Any>) {
        val cards = deckCard.getCards()

        val selectedCardId = persistentStateAppUiSelector.getSelectedPersistentState(deckCard.persistentState?.key) ?: cards?.firstOrNull()

        Timber.d("key=${deckCard.persistentState?.key}, selectedId=$selectedCardId")

        // With no matching id, this falls back to the first card, then to the deck card itself when
        // cards is null.
        val selectedCard = cards?.find { it.persistentState?.id == selectedCardId } ?: cards?.firstOrNull() ?: deckCard

        super.onBind(selectedCard, payloads)
        // Binding variable of the refresh callback
        binding.setVariable(BR.deckCardSelectClickListener, refreshCallback)
    }


}
