package fi.melrivia.areena.cast

import android.widget.Toast
import androidx.compose.foundation.gestures.s0_2
import com.yle.webtv.R
import fi.melrivia.areena.model.ICommonMediaInfo
import org.json.JSONException

internal class CastQueueSyncAction(private val castController: CastController) : (List<ICommonMediaInfo>) -> Unit {

    override fun invoke(cards: List<ICommonMediaInfo>) {
        val currentItem = cards.firstOrNull()

        // The first card becomes the current item only when the queue has none. An empty cards
        // list changes nothing here.
        if (castController.playbackQueue.currentItem() == null && currentItem != null) {

            val mediaInfo = castController.buildMediaInfo(currentItem, ItemType.ITEM_TYPE_USER)
            val mediaItem = k7.m_2.a_2(mediaInfo).a()
            castController.playbackQueue.setCurrentItem(mediaItem, false, false)
        }

        val castSession = castController.castContext?.let {
            v7.l_2.c()
            it.c?.c()
        }
        val client = castSession?.let {
            v7.l_2.c()
            it.j
        }

        // Queue edits happen only while playing with a client. refreshPlaylistIndex still runs on
        // every path.
        if (castController.isPlaying() && client != null) {
            client.f()?.C?.let { completeQueue ->
                val futureItems = completeQueue.subList(completeQueue.indexOf(client.c()) + 1, completeQueue.size)
                // Cards already queued ahead as user items are skipped, so only new cards are
                // inserted.
                val newStuff = cards.filter { card ->
                    futureItems.filter { it.isUserItem() }.none { s0_2.x(it) == card.id }
                }
                if (newStuff.isNotEmpty()) {
                    // This is the e of the first non-user future item, or 0 when there is none.
                    val lastEpisode = futureItems.filter { !it.isUserItem() }.firstOrNull()?.e ?: 0
                    val mediaItems = newStuff.map {
                        k7.m_2.a_2(castController.buildMediaInfo(it, ItemType.ITEM_TYPE_USER)).apply {
                            c()
                            b()
                        }.a()
                    }
                    try {
                        val array = castController.buildCastData(false)
                        v7.l_2.c()
                        if (!client.v()) {
                            m7.g_2.r()
                        } else {
                            m7.g_2.w(m7.l_2(client, mediaItems.toTypedArray(), lastEpisode, array))
                        }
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

            client.f()?.C?.let { completeQueue ->
                val existingQueueItems = completeQueue.subList(completeQueue.indexOf(client.c()) + 1, completeQueue.size)
                val missingItemsInQueue = com.google.android.gms.internal.cast.v_2.D(existingQueueItems)
                if (cards.isNotEmpty()) {
                    // zip stops at the shorter list. For example, 3 cards against 5 queue items
                    // compares only 3 pairs.
                    val areElementsInTheSameOrder =
                        cards.zip(missingItemsInQueue).all { (card, queueItem) ->
                            card.id == s0_2.x(queueItem)
                        }

                    if (!areElementsInTheSameOrder) {
                        // Only queue items that match a card are passed on, and they keep the
                        // order they have in missingItemsInQueue.
                        val modifiedItemsToQueue = missingItemsInQueue.filter { pq -> cards.any { s0_2.x(pq) == it.id } }
                        val queueItemIdsToBeInserted = modifiedItemsToQueue.map { it.e }.toIntArray()
                        val array = try {
                            castController.buildCastData(false)
                        } catch (e: JSONException) {
                            Toast.makeText(
                                castController.appContext,
                                castController.appContext.getString(R.string.error),
                                Toast.LENGTH_SHORT
                            ).show()
                            timber.log.Timber.e(e)
                            // The early return skips the final call, so the index is refreshed
                            // here first.
                            castController.refreshPlaylistIndex()
                            return
                        }
                        val lastEpisode = existingQueueItems.filter { !it.isUserItem() }.firstOrNull()?.e ?: 0

                        // Nothing is sent when no queued item matches a card.
                        if (queueItemIdsToBeInserted.isNotEmpty()) {
                            v7.l_2.c()
                            if (!client.v()) {
                                m7.g_2.r()
                            } else {
                                m7.g_2.w(m7.n_2(client, queueItemIdsToBeInserted, lastEpisode, array))
                            }
                        }
                    }
                }
            }
        }
        castController.refreshPlaylistIndex()
    }

    private fun k7.m_2.isUserItem() =
        c?.D?.getString("playlistItemType") == ItemType.ITEM_TYPE_USER.value
}
