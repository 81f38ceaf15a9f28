/*
 * Merges two pages of cards into media items. First-page cards are swapped for same-id cards from
 * the second page, deck contents are cached on the service, and then buildMediaItems sends the
 * list.
 */
package fi.melrivia.areena.auto

import android.support.v4.media.MediaBrowserCompat
import androidx.media.MediaBrowserServiceCompat
import app.appui.Page
import fi.melrivia.areena.appui.model.AppUiModels
import fi.melrivia.areena.appui.model.ViewModelCard

@Suppress("UNCHECKED_CAST")
class MergeResultsLambda(
  private val service: AreenaMediaBrowserService,
  private val result: MediaBrowserServiceCompat.Result<MutableList<MediaBrowserCompat.MediaItem>>,
) : Function1<Pair<Page<*>?, Page<*>?>, Any> {
  override fun invoke(pages: Pair<Page<*>?, Page<*>?>): Any {
    // Throws if the first element is null. A page without data gives no cards.
    val squares: AppUiModels? = pages.first!!.data as AppUiModels?
    val loggedInSquare: Page<*>? = pages.second

    // squares
    val allSquaresCards: List<ViewModelCard> = squares?.asCards() ?: emptyList()
    // Series cards skip the swap; a card with no id match in the second page, or a null second
    // page, stays as it is.
    val allSquaresCardsWithAccessInfo: List<ViewModelCard> = allSquaresCards.filterNot{ card -> (card.isSeries)
    }.map{ card -> ((loggedInSquare?.data as List<ViewModelCard>?)?.find{ inCard ->
      inCard.id == card.id
    } ?: card)
    }

    // Non-series cards come first and series cards after them.
    val allBaseCardsWithAccessInfo: List<ViewModelCard> =
      allSquaresCardsWithAccessInfo +
      allSquaresCards.filter{ it.isSeries }

    // decks
    service.deckCards.clear()

    // Decks that share a title overwrite each other, and a null getCards stores an empty list.
    allSquaresCards
      .filter{ it.presentation == ViewModelCard.PRESENTATION_BROADCAST_DECK }
      .forEach{ card ->
      service.deckCards["deck-" + card.title] =
        (card.getCards() ?: emptyList())
      }

    // media items
    AreenaMediaBrowserService.buildMediaItems(service, ArrayList(allBaseCardsWithAccessInfo), result)
    return Unit
  }
}
