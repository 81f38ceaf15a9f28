/*
 * Reduces a playlist to the entry whose id matches the item to play.
 */
package fi.melrivia.areena.player

import fi.melrivia.areena.model.ICommonMediaInfo
import fi.melrivia.areena.userqueue.UserQueueEntity

class PlaylistItemFilter(
    private val itemToPlay: ICommonMediaInfo?
) : (List<UserQueueEntity>) -> List<UserQueueEntity> {
    // Always false: only the matching item is kept
    private val removeAllBeforeItem = false

    override fun invoke(playlist: List<UserQueueEntity>): List<UserQueueEntity> {
        if (removeAllBeforeItem) {
            val itemMatchingMediaInfo: UserQueueEntity? =
                playlist.firstOrNull { it.id == itemToPlay?.id }
            return playlist.subList(0, playlist.indexOf(itemMatchingMediaInfo) + 1)
        }
        // The result holds at most one entry: the first with a matching id, so duplicates after it
        // are dropped. With no match the list is empty, and the input list is never changed.
        val list = ArrayList<UserQueueEntity>()
        val itemMatchingMediaInfo: UserQueueEntity? =
            playlist.firstOrNull { it.id == itemToPlay?.id }
        if (itemMatchingMediaInfo != null) {
            list.add(itemMatchingMediaInfo)
        }
        return list
    }
}
