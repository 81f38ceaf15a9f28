package fi.melrivia.areena.player.queue

import fi.melrivia.areena.model.ICommonMediaInfo

import rx.Observable

/**
 * The queue holds history, one current item, and three futures: playlist, recommendations played
 * after it, and user-added items.
 */
interface IQueueManager {
    val playlistFuture: List<ICommonMediaInfo> // The playlist content to be played next

    val recommendationFuture: List<ICommonMediaInfo> // The recommended content to be played after the playlist is finished

    val userFuture: List<ICommonMediaInfo> // The content added by user to be played next

    val current: ICommonMediaInfo? // The currently executed content

    val currentAsObservable: Observable<ICommonMediaInfo> // The currently executed content

    val history: List<ICommonMediaInfo> // The content already played

    val playlistFutureCount: Int // Count of the playlist future

    val recommendationFutureCount: Int // Count of the recommendation future

    val userFutureCount: Int // Count of the user content future

    val futureTotalCount: Int // Count of all future

    val historyCount: Int

    val totalItemCount: Int

    /**
     * The Boolean reports whether the listener set changed. Adding a listener that is already
     * present returns false.
     */
    fun addQueueChangedListener(listener: QueueChangedListener): Boolean
    fun removeQueueChangedListener(listener: QueueChangedListener): Boolean
    fun clearQueueChangedListeners()

    fun loadFutureAndRecommendationQueuePages()

    fun hasCurrent(): Boolean
    fun hasNext(): Boolean
    fun hasPrev(): Boolean

    fun skipToNext(autoPlay: Boolean): Boolean
    fun skipToPrev(): Boolean
    fun skipToFuture(positionInFuture: Int): Boolean
    fun skipToHistory(positionInHistory: Int, pushNewerItemsBackToQueue: Boolean): Boolean

    fun skipToPosition(position: Int): Boolean

    /**
     * Elements are nullable because history may hold null entries.
     */
    fun getAllItems(includeHistory: Boolean, includeFuture: Boolean): List<ICommonMediaInfo?>

    fun removeItemFromQueueById(id: String)
    fun clearCurrent()

    interface QueueChangedListener {
        fun onQueueFutureLoadStarted() {}
        fun onQueueFutureLoadEnded() {}
        fun onCurrentLoadStarted() {}
        fun onCurrentLoadEnded() {}
        fun onMediaExpiredError()
        fun onCurrentItemChanged(itemToPlay: ICommonMediaInfo?)
        fun onQueueChanged()
    }
}
