/*
 * Routes player events for an AppUiDetailsFragment. A card selection that asks for details opens a
 * details dialog unless the fragment is paused, and recycler events update progress through
 * recyclerInitializer when it exists. Other events are ignored.
 */
package fi.melrivia.areena.appui.fragment

import app.events.CardSelectedEvent
import app.events.PlayerEvent
import app.events.RecyclerEvent
import fi.melrivia.areena.ui.fragment.DetailsDialogFragment

class ContentEventHandler(val fragment: AppUiDetailsFragment) : Function1<PlayerEvent, Unit> {
    override fun invoke(event: PlayerEvent) {
        when (event) {
            is CardSelectedEvent -> if (event.detailsSelected && !fragment.paused) {
                val theCard = event.card
                // Falls back to the selected card when it has no separate details card.
                val detailsCard = theCard.detailsCard ?: theCard
                DetailsDialogFragment.newInstance(detailsCard, theCard).G(
                    fragment.childFragmentManager,
                    DetailsDialogFragment::class.java.simpleName
                )
            }
            is RecyclerEvent -> {
                fragment.recyclerInitializer?.updateProgress(event)
            }
        }
    }
}
