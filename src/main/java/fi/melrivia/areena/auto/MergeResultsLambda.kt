package fi.melrivia.areena.auto

import android.support.v4.media.MediaBrowserCompat
import fi.melrivia.areena.appui.model.AppUiModels
import fi.melrivia.areena.appui.model.ViewModelCard

@Suppress("UNCHECKED_CAST")
class MergeResultsLambda(
  private val service: AreenaMediaBrowserService,
  private val result: l2.c_2.i_2<List<MediaBrowserCompat.MediaItem>>,
) : Function1<Pair<ld.f_2<*>?, ld.f_2<*>?>, Any> {
  override fun invoke(t: Pair<ld.f_2<*>?, ld.f_2<*>?>): Any {
    // Throws if the first element is null. A null result from d() gives no cards.
    val squares: AppUiModels? = t.first!!.d() as AppUiModels?
    val loggedInSquare: ld.f_2<*>? = t.second

    // squares
    val allSquaresCards: List<ViewModelCard> = squares?.asCards() ?: emptyList()
    // Each non-series card is replaced by the card with the same id from the second list, when one
    // is found.
    val allSquaresCardsWithAccessInfo: List<ViewModelCard> = allSquaresCards.filterNot{ card -> (card.isSeries)
    }.map{ card -> ((loggedInSquare?.d() as List<ViewModelCard>?)?.find{ inCard ->
      inCard.id == card.id
    } ?: card)
    }

    // Series cards keep their own data and are placed after all other cards.
    val allBaseCardsWithAccessInfo: List<ViewModelCard> =
      allSquaresCardsWithAccessInfo +
      allSquaresCards.filter{ it.isSeries }

    // decks
    service.deckCards.clear()

    // Cards with presentation 8 become deck entries keyed "deck-" plus the title. Cards with equal
    // titles overwrite each other.
    allSquaresCards
      .filter{ it.presentation == 8 }
      .forEach{ card ->
      service.deckCards["deck-" + card.title] =
        (card.cards ?: emptyList())
      }

    // media items
    AreenaMediaBrowserService.buildMediaItems(service, allBaseCardsWithAccessInfo, result)
    return Unit
  }
}
