package fi.melrivia.areena.cast

import com.google.android.gms.cast.MediaQueueItem

import fi.melrivia.areena.model.ICommonMediaInfo
import fi.melrivia.areena.util.extension.getAreenaId

import org.json.JSONException

/**
 * Matching reads customData "playlistItemType"; a customData without that key makes org.json
 * getString throw JSONException.
 */
object CastQueueUtils {
    fun filterUserQueueItems(queueList: List<MediaQueueItem>): List<MediaQueueItem> =
        queueList.filter { it.media?.customData?.getString("playlistItemType") == PlayListItemType.ITEM_TYPE_USER.value }

    fun filterMediaQueueItemsAfterPosition(queueList: List<MediaQueueItem>, position: Int): List<MediaQueueItem> {
        // Returns a view backed by queueList, not a copy. A position of size - 1 gives an empty
        // list; a larger one throws.
        return queueList.subList(position + 1, queueList.size)
    }

    fun getUserQueueItemById(queueList: List<MediaQueueItem>?, id: String): MediaQueueItem? {
        // A null list yields null, the same as no match.
        queueList?.let {
            return it.firstOrNull { item ->
                getAreenaId(item) == id
            }
        }

        return null
    }

    /**
     * The Areena id travels in the media's custom data as "itemId" (CastController.buildMediaInfo);
     * null when the item has none.
     */
    fun getAreenaId(queueItem: MediaQueueItem): String? =
        queueItem.media?.customData?.takeIf { it.has("itemId") }?.getString("itemId")

    fun filterSecondaryQueueItems(queueList: List<MediaQueueItem>): List<MediaQueueItem> =
        queueList.filter { it.media?.customData?.getString("playlistItemType") != PlayListItemType.ITEM_TYPE_USER.value }

    /**
     * Find items that user has queued for future playback in the [remoteUserFuture] list, but that
     * are not found in the local [userQueueEntities] list, that is the list the user managed in the
     * Areena app.
     */
    @Throws(JSONException::class)
    fun findRemoteUserQueuedMediaNotInUserQueue(
        userQueueEntities: List<ICommonMediaInfo>,
        remoteUserFuture: List<MediaQueueItem>
    ): List<MediaQueueItem> {
        return remoteUserFuture
            .filter { it.media?.customData?.getString("playlistItemType") == PlayListItemType.ITEM_TYPE_USER.value }
            .filter { queueItem -> userQueueEntities.none { getAreenaId(queueItem) == it.id } }
    }

    /**
     * Find items that are in the local [userQueueEntities] list, that contains the user managed
     * play queue, but are missing from the [remoteUserFuture] list.
     */
    fun findUserQueueItemsNotInRemoteUserQueue(
        userQueueEntities: List<ICommonMediaInfo>,
        remoteUserFuture: List<MediaQueueItem>
    ): List<ICommonMediaInfo> {
        return userQueueEntities
            .filter { userQueue ->
                remoteUserFuture
                    .filter { it.media?.customData?.getString("playlistItemType") == PlayListItemType.ITEM_TYPE_USER.value }
                    .none { getAreenaId(it) == userQueue.id }
            }
    }

    fun listsAreEquallyOrdered(
        userQueueEntities: List<ICommonMediaInfo>,
        remoteUserFuture: List<MediaQueueItem>
    ): Boolean {
        // zip stops at the shorter list, so extra trailing items on either side are ignored; an
        // empty list gives true.
        return userQueueEntities.zip(remoteUserFuture)
            .all { (m, n) -> m.id == getAreenaId(n) }
    }

    /**
     * The id list produced here can be used to order the items in the Cast queue.
     * Important to note here is that the id list here can NOT contain ids
     * of items that don't exist in the remote Cast queue.
     */
    fun getOrderedCastQueueIdList(
        userQueueList: List<ICommonMediaInfo>,
        remoteMediaQueue: List<MediaQueueItem>
    ): IntArray {
        // The new list of ids needs to have ids from the remote cast queue, userQueueList
        // vs remoteMediaQueue: we need cast queue ids here
        return remoteMediaQueue
            .filter { queueItem -> userQueueList.any { getAreenaId(queueItem) == it.id } }
            .map { it.itemId }
            .toIntArray()
    }
}
