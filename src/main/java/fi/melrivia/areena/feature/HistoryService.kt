package fi.melrivia.areena.feature

import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.model.ICommonMediaInfo
import fi.melrivia.areena.model.MediaPositionData
import fi.melrivia.areena.userqueue.LastPlayedItem

import rx.Completable
import rx.Observable

interface HistoryService {
    /**
     * Observable that emits the history items.
     * @param forceReload if true makes remote query, otherwise gets from cache.
     */
    fun getHistoryObservable(forceReload: Boolean): Observable<List<ViewModelCard>>

    /**
     * Observer for a single history card.
     * @param itemId the item ID to observe
     */
    fun getHistoryObservable(itemId: String?): Observable<ViewModelCard>

    /**
     * Get the media start position when opening the player
     */
    fun getStartPositionObservable(itemId: String?): Observable<Int?>

    fun subscribeToHistory()

    /**
     * saveOnlyLocally defaults to false when callers omit it.
     */
    suspend fun saveMediaPosition(
        item: ICommonMediaInfo?,
        positionData: MediaPositionData,
        saveOnlyLocally: Boolean = false
    )

    /**
     * Clear the current cached history items
     */
    fun clearHistoryItems()

    /**
     * Gets viewer's progress in the given items.
     */
    fun fetchCardProgress(itemId: List<String>): Completable

    /**
     * Get the last played item
     */
    suspend fun getLastPlayedItem(): LastPlayedItem?
    suspend fun clearLastPlayedItem()

    /**
     * Returns null when no item is stored for the series. Saving again for the same series
     * replaces the stored item ID.
     */
    fun getSeriesLastPlayedItem(seriesId: String): String?
    fun saveSeriesLastPlayedItem(seriesId: String, itemId: String)
}
