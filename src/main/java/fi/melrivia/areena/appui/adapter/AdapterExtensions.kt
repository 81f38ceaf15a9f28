package fi.melrivia.areena.appui.adapter

import fi.melrivia.areena.appui.predicateCurrentProgram
import fi.melrivia.areena.appui.predicateProgramWitEndDateInFuture
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.model.ICommonMediaInfo
import fi.melrivia.areena.shared.R
import fi.melrivia.areena.util.Utils

fun AbsAppUiListAdapter.selectLivePositionCard(positionMillis : Int , duration : Int , broadcastService : String) {
    // Maps the player position to wall-clock time, taking the stream start as now minus duration.
    // E.g. duration 60000, position 50000 gives now − 10000 + 10000, which is now.
    val livePositionMillis = Utils.currentTime.millis - duration + (positionMillis + 10000) //correct lag
    innerLists.filter { it.isLiveList }.forEach {
        it.cards.withIndex().find {
            predicateCurrentProgram(it.value, broadcastService, livePositionMillis)
            //first card which is currently on and has no end date or end date in the future
        }?.also { indexedCard ->
            selectAndHighlightCard(indexedCard.value, indexedCard.index)
            // Only the current-program branch arms the end-time timer; the fallback below never
            // does.
            broadcastEndTimeTimer(indexedCard.value.broadcastEndDate?.millis, livePositionMillis, broadcastService)
            it.contentLoader?.setSelectedCard(indexedCard.value.isBroadcastCurrent, indexedCard.index, true, indexedCard.value)
        } ?:
        //if no cards are currently on then
        //highlight first card which has end date in the future, in case there are no current cards
        it.cards.withIndex()
            .find { predicateProgramWitEndDateInFuture(it.value, broadcastService, livePositionMillis) }
            ?.let { indexedCard ->
                selectAndHighlightCard(indexedCard.value, indexedCard.index)
                // No card is airing here, so the selection is reported as not current.
                it.contentLoader?.setSelectedCard(false, indexedCard.index, true, indexedCard.value)
            }
    }
}

/**
 * Returns Unit, since forEach yields nothing.
 */
fun AbsAppUiListAdapter.findNextProgramStartTime(time: Long, channel: String) =
    innerLists.filter { it.isLiveList }.forEach {

        //recolour the currently selected cards of this channel
       it.cards.filter { it.broadcastService == channel && it.selected.get() }.forEach {
            // Selected cards of this channel are recoloured before the new selection is chosen.
            it.setBackgroundColor(mRecyclerView.context.resources.getString(R.color.selected_background))
        }
        it.cards.withIndex().find {
            //first card which has no end date or end date in the future
            predicateProgramWitEndDateInFuture(it.value, channel, time)
        }?.let { indexedCard ->
            selectAndHighlightCard(indexedCard.value, indexedCard.index)
            // Re-arms the timer from the newly chosen card's end date, so selection moves on each
            // time a program ends.
            broadcastEndTimeTimer(indexedCard.value.broadcastEndDate?.millis, time, channel)
        }
    }

fun AbsAppUiListAdapter.highlightCardsForChannel(broadcastService: String?) =
    innerLists.filter { it.isLiveList }.forEach {
        // Header cards keep their colour. Cards without an id are cleared even when the channel
        // matches.
        it.cards.filter { !it.isLiveHeaderCard }.forEach {
            it.setBackgroundColor(
                if(it.broadcastService == broadcastService && it.id != null)
                    mRecyclerView.context.resources.getString(R.color.selected_background)
                else
                    null
            )
        }
    }

//highlights the card matching given ICommonMediaInfo in the adapter lists
fun AbsAppUiListAdapter.highlightNowPlayingCard(card: ICommonMediaInfo) =
    innerLists.forEach {
        // Cards with a null id are skipped, so a null-id input never matches one.
        it.cards.withIndex()
        .filter { it.value.id != null }.find {
            // program cards must also match start date and service
            if (card is ViewModelCard) card.idAndStartDateAndServiceMatch(it.value)
            else card.id == it.value.id
        }?.let { indexedCard ->
            selectAndHighlightCard(indexedCard.value, indexedCard.index)
            it.contentLoader?.setSelectedCard(isBroadcastCurrent = false, position = indexedCard.index, isPlayOrLayover = false, mediaInfo = indexedCard.value)
        }
    }

//adds highlighting for the matching program card
fun AbsAppUiListAdapter.highlightNowPlayingCard(card: ViewModelCard) {
    innerLists.forEach {
        it.cards.withIndex().find {
            card.idAndStartDateAndServiceMatch(it.value)
        }?.let { indexedCard ->
            selectAndHighlightCard(indexedCard.value, indexedCard.index)
            // Restricted cards are selected without the play/layover flag.
            it.contentLoader?.setSelectedCard(isBroadcastCurrent = false, position = indexedCard.index, isPlayOrLayover = !card.isRestricted, mediaInfo = indexedCard.value)
        }
    }
}
