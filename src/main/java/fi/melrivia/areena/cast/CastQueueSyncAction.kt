/*
 * Keeps the remote cast queue in line with a list of media cards. If the local queue manager has
 * no current item, the first card becomes it. While playing with a remote client, cards not yet
 * among the user items after the current remote item are inserted before the first following
 * non-user item. The user items after the current one are then reordered to follow the cards'
 * order. Both the normal path and the reorder error path end by refreshing the controller's
 * playlist index.
 */
package fi.melrivia.areena.cast

import android.widget.Toast
import com.google.android.gms.cast.MediaQueueItem
import com.yle.webtv.R
import fi.melrivia.areena.model.ICommonMediaInfo
import org.json.JSONException

internal class CastQueueSyncAction(private val castController: CastController) : (List<ICommonMediaInfo>) -> Unit {

    override fun invoke(cards: List<ICommonMediaInfo>) {
        val currentItem = cards.firstOrNull()

        // An existing local current item is never replaced; the first card is built as a user item
        // only when nothing is current yet.
        if (castController.queueManager.current == null && currentItem != null) {

            val mediaInfo = CastController.buildMediaInfo(currentItem, ItemType.ITEM_TYPE_USER)
            val mediaItem = MediaQueueItem.Builder(mediaInfo).build()
            castController.queueManager.setCurrent(mediaItem, false, false)
        }

        // Each step is null-safe: a missing cast context, session or remote client leaves client
        // null and skips all remote queue work.
        val castSession = castController.castContext?.let {
            it.sessionManager?.currentCastSession
        }
        val client = castSession?.let {
            it.remoteMediaClient
        }

        if (castController.isPlaying && client != null) {
            // If the client's current item is not in the queue, indexOf gives -1 and the sublist
            // starts at 0, so the whole queue counts as future.
            client.mediaStatus?.queueItems?.let { completeQueue ->
                val futureItems = completeQueue.subList(completeQueue.indexOf(client.currentItem) + 1, completeQueue.size)
                val newCards = cards.filter { card ->
                    futureItems.filter { it.isUserItem() }.none { CastQueueUtils.getAreenaId(it) == card.id }
                }
                if (newCards.isNotEmpty()) {
                    // This is the item id of the first non-user future item, or 0 when there is none.
                    val lastEpisode = futureItems.filter { !it.isUserItem() }.firstOrNull()?.itemId ?: 0
                    val mediaItems = newCards.map {
                        MediaQueueItem.Builder(CastController.buildMediaInfo(it, ItemType.ITEM_TYPE_USER)).apply {
                            setStartTime(0.0)
                            setPreloadTime(20.0)
                        }.build()
                    }
                    try {
                        val array = castController.getCookieJsonData(false)
                        // An anchor of 0 is the Cast SDK's invalid item id, which appends the new
                        // items to the end of the queue.
                        client.queueInsertItems(mediaItems.toTypedArray(), lastEpisode, array)
                    } catch (e: JSONException) {
                        Toast.makeText(
                            castController.appContext,
                            castController.appContext.getString(R.string.error),
                            Toast.LENGTH_SHORT
                        ).show()
                        timber.log.Timber.e(e)
                    }
                }
            }

            // The queue is read again from mediaStatus, which may not yet reflect the insert just
            // requested, since that request is asynchronous.
            client.mediaStatus?.queueItems?.let { completeQueue ->
                val existingQueueItems = completeQueue.subList(completeQueue.indexOf(client.currentItem) + 1, completeQueue.size)
                val missingItemsInQueue = CastQueueUtils.filterUserQueueItems(existingQueueItems)
                if (cards.isNotEmpty()) {
                    // zip stops at the shorter list, so only leading pairs are compared: cards A,
                    // B, C against queue items A, B count as in order.
                    val areElementsInTheSameOrder =
                        cards.zip(missingItemsInQueue).all { (card, queueItem) ->
                            card.id == CastQueueUtils.getAreenaId(queueItem)
                        }

                    if (!areElementsInTheSameOrder) {
                        // Only queue items that match a card are passed on, and they are put in
                        // the order of the cards.
                        val modifiedItemsToQueue = cards.mapNotNull { card -> missingItemsInQueue.firstOrNull { CastQueueUtils.getAreenaId(it) == card.id } }.distinct()
                        val queueItemIdsToBeInserted = modifiedItemsToQueue.map { it.itemId }.toIntArray()
                        val array = try {
                            castController.getCookieJsonData(false)
                        } catch (e: JSONException) {
                            Toast.makeText(
                                castController.appContext,
                                castController.appContext.getString(R.string.error),
                                Toast.LENGTH_SHORT
                            ).show()
                            timber.log.Timber.e(e)
                            CastController.refreshPlaylistIndex(castController)
                            return
                        }
                        // The same anchor rule as the insert applies: the first following non-user
                        // item, or 0 to append at the end.
                        val lastEpisode = existingQueueItems.filter { !it.isUserItem() }.firstOrNull()?.itemId ?: 0

                        if (queueItemIdsToBeInserted.isNotEmpty()) {
                            client.queueReorderItems(queueItemIdsToBeInserted, lastEpisode, array)
                        }
                    }
                }
            }
        }
        // Runs after any remote sync and also when no client is available.
        CastController.refreshPlaylistIndex(castController)
    }

    /**
     * An item is a user item when its media custom data has playlistItemType equal to
     * ITEM_TYPE_USER's value; missing media or custom data puts null on the left side of the
     * comparison.
     */
    private fun MediaQueueItem.isUserItem() =
        media?.customData?.optString("playlistItemType") == ItemType.ITEM_TYPE_USER.value
}
